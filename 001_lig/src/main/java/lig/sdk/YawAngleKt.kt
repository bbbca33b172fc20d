/*
 * Exposes a YawAngle.Builder through a Kotlin DSL: _create wraps a builder, yaw, pitch and roll
 * and their clear functions each act on one field of it, and _build turns it into the message.
 */
package lig.sdk

public object YawAngleKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.YawAngle.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.YawAngle.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.YawAngle = _builder.build()

    /**
     * Reading yaw returns the builder's current value, so it reflects any earlier set or clear in
     * the same Dsl.
     */
    public var `yaw`: kotlin.Float
      @JvmName("getYaw")
      get() = _builder.getYaw()
      @JvmName("setYaw")
      set(value) {
        _builder.setYaw(value)
      }
    /**
     * Resets only yaw; pitch and roll on the same builder keep their values.
     */
    public fun clearYaw() {
      _builder.clearYaw()
    }

    public var `pitch`: kotlin.Float
      @JvmName("getPitch")
      get() = _builder.getPitch()
      @JvmName("setPitch")
      set(value) {
        _builder.setPitch(value)
      }
    public fun clearPitch() {
      _builder.clearPitch()
    }

    public var `roll`: kotlin.Float
      @JvmName("getRoll")
      get() = _builder.getRoll()
      @JvmName("setRoll")
      set(value) {
        _builder.setRoll(value)
      }
    public fun clearRoll() {
      _builder.clearRoll()
    }
  }
}
