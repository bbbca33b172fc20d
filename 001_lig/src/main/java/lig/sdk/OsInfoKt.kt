/*
 * Builds and copies OsInfo protobuf messages with a Kotlin DSL. osInfo wraps a new builder and
 * copy wraps toBuilder of an existing message; each hands the builder to Dsl, runs the caller's
 * block, then calls build to produce the message. Dsl properties get and set four string fields on
 * that builder, and each clear function resets its field to the protobuf default.
 */
package lig.sdk

@kotlin.jvm.JvmName("-initializeosInfo")
inline fun osInfo(block: lig.sdk.OsInfoKt.Dsl.() -> kotlin.Unit): lig.sdk.OsInfo =
    lig.sdk.OsInfoKt.Dsl._create(lig.sdk.OsInfo.newBuilder()).apply { block() }._build()
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object OsInfoKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: lig.sdk.OsInfo.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: lig.sdk.OsInfo.Builder): Dsl = Dsl(builder)
        }

        /**
         * _build is called once, after the block has run, so every property set inside the block
         * appears in the returned message.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): lig.sdk.OsInfo = _builder.build()

        /**
         * <pre>
         * 操作系统版本
         * </pre>
         */
        var osVersion: kotlin.String
            @JvmName("getOsVersion")
            get() = _builder.getOsVersion()
            @JvmName("setOsVersion")
            set(value) {
                _builder.setOsVersion(value)
            }
        /**
         * <pre>
         * 操作系统版本
         * </pre>
         */
        fun clearOsVersion() {
            _builder.clearOsVersion()
        }

        /**
         * <pre>
         * 应用编号
         * </pre>
         */
        var appId: kotlin.String
            @JvmName("getAppId")
            get() = _builder.getAppId()
            @JvmName("setAppId")
            set(value) {
                _builder.setAppId(value)
            }
        /**
         * <pre>
         * 应用编号
         * </pre>
         */
        fun clearAppId() {
            _builder.clearAppId()
        }

        /**
         * <pre>
         * 版本编号
         * </pre>
         */
        var appVersion: kotlin.String
            @JvmName("getAppVersion")
            get() = _builder.getAppVersion()
            @JvmName("setAppVersion")
            set(value) {
                _builder.setAppVersion(value)
            }
        /**
         * <pre>
         * 版本编号
         * </pre>
         */
        fun clearAppVersion() {
            _builder.clearAppVersion()
        }

        var platform: kotlin.String
            @JvmName("getPlatform")
            get() = _builder.getPlatform()
            @JvmName("setPlatform")
            set(value) {
                _builder.setPlatform(value)
            }
        fun clearPlatform() {
            _builder.clearPlatform()
        }
    }
}
/**
 * The original OsInfo is left as it was, since only the builder from toBuilder is edited before
 * build returns a new message.
 */
@kotlin.jvm.JvmSynthetic
inline fun lig.sdk.OsInfo.copy(block: lig.sdk.OsInfoKt.Dsl.() -> kotlin.Unit): lig.sdk.OsInfo =
    lig.sdk.OsInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
