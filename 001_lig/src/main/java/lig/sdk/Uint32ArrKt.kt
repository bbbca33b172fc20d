/*
 * Exposes a Uint32Arr.Builder through a Kotlin DSL: _create wraps a builder, value and clearValue
 * act straight on it, and _build turns it into the message.
 */
package lig.sdk

public object Uint32ArrKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.Uint32Arr.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.Uint32Arr.Builder): Dsl = Dsl(builder)
    }

    /**
     * Later writes through this Dsl change only the builder, never a message already returned
     * here.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.Uint32Arr = _builder.build()

    public var `value`: kotlin.Int
      @JvmName("getValue")
      get() = _builder.getValue()
      @JvmName("setValue")
      set(value) {
        _builder.setValue(value)
      }
    public fun clearValue() {
      _builder.clearValue()
    }
  }
}
