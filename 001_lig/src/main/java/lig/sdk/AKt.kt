/*
 * Builds and copies lig.sdk.A messages through a Kotlin DSL that wraps the message's Java builder.
 * Both a() and copy() wrap a builder in a Dsl, run the caller's block on it, then call _build();
 * a() starts from newBuilder(), copy() from the receiver's toBuilder().
 */
package lig.sdk

/**
 * Builds an [A] message with the DSL.
 */
@kotlin.jvm.JvmName("-initializea")
inline fun a(block: lig.sdk.AKt.Dsl.() -> kotlin.Unit): lig.sdk.A =
  lig.sdk.AKt.Dsl._create(lig.sdk.A.newBuilder()).apply { block() }._build()
object AKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: lig.sdk.A.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.A.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.A = _builder.build()

    /**
     * The `value` field.
     */
    var value: kotlin.Float
      @JvmName("getValue")
      get() = _builder.getValue()
      @JvmName("setValue")
      set(value) {
        _builder.setValue(value)
      }
    /**
     * Clears the `value` field.
     */
    fun clearValue() {
      _builder.clearValue()
    }
  }
}
/**
 * Fields the block leaves unset keep the receiver's values, because the builder begins as a copy
 * of it.
 */
@kotlin.jvm.JvmSynthetic
inline fun lig.sdk.A.copy(block: lig.sdk.AKt.Dsl.() -> kotlin.Unit): lig.sdk.A =
  lig.sdk.AKt.Dsl._create(this.toBuilder()).apply { block() }._build()
