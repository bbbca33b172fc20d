/*
 * A DSL over Decode.Builder for the two nested parts of a Decode message, head and body, each of
 * which can be set, cleared and checked for presence. Assigning head or body stores the given
 * message as a whole; to change one field inside it, build that part separately or use its own
 * copy.
 */
package lig.sdk

/**
 * ```
 * 解析的body包含了head和body部分
 * ```
 */
public object DecodeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.Decode.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.Decode.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.Decode = _builder.build()

    public var head: lig.sdk.DecodeHead
      @JvmName("getHead")
      get() = _builder.getHead()
      @JvmName("setHead")
      set(value) {
        _builder.setHead(value)
      }
    public fun clearHead() {
      _builder.clearHead()
    }
    /**
     * @return Whether the head field is set.
     */
    public fun hasHead(): kotlin.Boolean {
      // True only after head was assigned and not cleared; getHead alone cannot show this.
      return _builder.hasHead()
    }

    public var body: lig.sdk.DecodeBody
      @JvmName("getBody")
      get() = _builder.getBody()
      @JvmName("setBody")
      set(value) {
        _builder.setBody(value)
      }
    public fun clearBody() {
      _builder.clearBody()
    }
    /**
     * @return Whether the body field is set.
     */
    public fun hasBody(): kotlin.Boolean {
      return _builder.hasBody()
    }
  }
}
