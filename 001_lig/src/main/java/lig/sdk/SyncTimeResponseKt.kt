/*
 * Wraps a SyncTimeResponse.Builder in a Kotlin DSL so that syncTimeResponse and copy can set its
 * two Int fields inside a block and then build the message through _build.
 */
package lig.sdk

public object SyncTimeResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.SyncTimeResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.SyncTimeResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.SyncTimeResponse = _builder.build()

    /**
     * Neither Int field has a has method, so only the value is visible. The clear methods reset a
     * field to its default, and that cannot be told apart from assigning the default.
     */
    public var logsLevel: kotlin.Int
      @JvmName("getLogsLevel")
      get() = _builder.getLogsLevel()
      @JvmName("setLogsLevel")
      set(value) {
        _builder.setLogsLevel(value)
      }
    public fun clearLogsLevel() {
      _builder.clearLogsLevel()
    }

    public var timestamp: kotlin.Int
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }
  }
}
