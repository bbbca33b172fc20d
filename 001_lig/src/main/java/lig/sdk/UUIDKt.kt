/*
 * Wraps a UUID.Builder in a Kotlin DSL whose single string property, uuid, is set inside the block
 * passed to uUID or copy and is then built through _build.
 */
package lig.sdk

public object UUIDKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.UUID.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.UUID.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.UUID = _builder.build()

    public var uuid: kotlin.String
      @JvmName("getUuid")
      get() = _builder.getUuid()
      @JvmName("setUuid")
      set(value) {
        _builder.setUuid(value)
      }
    /**
     * clearUuid resets uuid to its default, and with no has method that cannot be told apart from
     * an assigned default.
     */
    public fun clearUuid() {
      _builder.clearUuid()
    }
  }
}
