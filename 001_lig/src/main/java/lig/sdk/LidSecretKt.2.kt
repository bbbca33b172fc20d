package lig.sdk

/**
 * The leading hyphen makes this JVM name invalid in Java source, so only Kotlin callers reach this
 * builder.
 */
@kotlin.jvm.JvmName("-initializelidSecret")
inline fun lidSecret(block: lig.sdk.LidSecretKt.Dsl.() -> kotlin.Unit): lig.sdk.LidSecret =
    lig.sdk.LidSecretKt.Dsl._create(lig.sdk.LidSecret.newBuilder()).apply { block() }._build()
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object LidSecretKt {
    // This Dsl has no field setters, so lidSecret always yields a message with every field at its
    // default.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: lig.sdk.LidSecret.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: lig.sdk.LidSecret.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): lig.sdk.LidSecret = _builder.build()
    }
}
/**
 * The block edits a builder copied from this message, so the receiver stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun lig.sdk.LidSecret.copy(block: lig.sdk.LidSecretKt.Dsl.() -> kotlin.Unit): lig.sdk.LidSecret =
    lig.sdk.LidSecretKt.Dsl._create(this.toBuilder()).apply { block() }._build()
