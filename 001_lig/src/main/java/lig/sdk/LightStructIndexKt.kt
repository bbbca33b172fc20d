/*
 * Builds and copies LightStructIndex protobuf messages through a Kotlin DSL. lightStructIndex
 * starts from a fresh builder and copy starts from toBuilder of an existing message. Both wrap
 * that builder in Dsl, run the caller's block against it, then call build. The Dsl holds the only
 * reference to the builder, so each property write goes straight into it.
 */
package lig.sdk

@kotlin.jvm.JvmName("-initializelightStructIndex")
inline fun lightStructIndex(block: lig.sdk.LightStructIndexKt.Dsl.() -> kotlin.Unit): lig.sdk.LightStructIndex =
    lig.sdk.LightStructIndexKt.Dsl._create(lig.sdk.LightStructIndex.newBuilder()).apply { block() }._build()
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object LightStructIndexKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: lig.sdk.LightStructIndex.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: lig.sdk.LightStructIndex.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): lig.sdk.LightStructIndex = _builder.build()

        var code: lig.sdk.LightStructIndex.LightStructCode
            @JvmName("getCode")
            get() = _builder.getCode()
            @JvmName("setCode")
            set(value) {
                _builder.setCode(value)
            }
        /**
         * codeValue reads and writes the enum's raw number, so it can hold numbers with no
         * matching LightStructCode constant; code and codeValue are two views of the same field.
         */
        var codeValue: kotlin.Int
            @JvmName("getCodeValue")
            get() = _builder.getCodeValue()
            @JvmName("setCodeValue")
            set(value) {
                _builder.setCodeValue(value)
            }
        fun clearCode() {
            _builder.clearCode()
        }
    }
}
/**
 * The receiver stays unchanged, because the block edits a builder made by toBuilder and build
 * returns a new message.
 */
@kotlin.jvm.JvmSynthetic
inline fun lig.sdk.LightStructIndex.copy(block: lig.sdk.LightStructIndexKt.Dsl.() -> kotlin.Unit): lig.sdk.LightStructIndex =
    lig.sdk.LightStructIndexKt.Dsl._create(this.toBuilder()).apply { block() }._build()
