/*
 * Wraps a DetectLogResponse builder in a Kotlin DSL with an integer code and a text string. Every
 * property read or write goes straight to the wrapped builder, and _build snapshots it into a
 * message.
 */
package lig.sdk

public object DetectLogResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.DetectLogResponse.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but PublishedApi, so the public inline detectLogResponse
       * and copy functions can call them after inlining.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DetectLogResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DetectLogResponse = _builder.build()

    /**
     * <code>int32 code = 1;</code>
     */
    public var code: kotlin.Int
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    /**
     * <code>int32 code = 1;</code>
     */
    public fun clearCode() {
      // Resets code to 0, the proto3 default, which reads the same as a code that was never set.
      _builder.clearCode()
    }

    /**
     * <code>string text = 2;</code>
     */
    public var text: kotlin.String
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    /**
     * <code>string text = 2;</code>
     */
    public fun clearText() {
      _builder.clearText()
    }
  }
}
