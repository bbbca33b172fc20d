/*
 * Wraps a DecodeHead.Builder in a DSL exposing three message-typed fields, deviceinfo, lidsecret
 * and osinfo, each with a property, a clear function and a has check that forward to the same
 * builder. Values flow from the caller's block into the builder and out through _build. The Dsl
 * stores nothing besides the builder reference.
 */
package lig.sdk

public object DecodeHeadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.DecodeHead.Builder
  ) {
    public companion object {
      /**
       * Kept internal with PublishedApi so the inline decodeHead and copy functions can reach it,
       * while code outside the module cannot make a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DecodeHead.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DecodeHead = _builder.build()

    /**
     * ```
     * 设备信息
     * ```
     */
    public var deviceinfo: lig.sdk.DeviceInfo
      /**
       * Reading an unset field yields the type's default instance rather than null, so
       * hasDeviceinfo is the way to tell absence from an empty value.
       */
      @JvmName("getDeviceinfo")
      get() = _builder.getDeviceinfo()
      @JvmName("setDeviceinfo")
      set(value) {
        _builder.setDeviceinfo(value)
      }
    /**
     * ```
     * 设备信息
     * ```
     */
    public fun clearDeviceinfo() {
      _builder.clearDeviceinfo()
    }
    /**
     * ```
     * 设备信息
     * ```
     *
     * @return Whether the deviceinfo field is set.
     */
    public fun hasDeviceinfo(): kotlin.Boolean {
      return _builder.hasDeviceinfo()
    }

    /**
     * ```
     * 局部密钥
     * ```
     */
    public var lidsecret: lig.sdk.LidSecret
      @JvmName("getLidsecret")
      get() = _builder.getLidsecret()
      @JvmName("setLidsecret")
      set(value) {
        _builder.setLidsecret(value)
      }
    /**
     * ```
     * 局部密钥
     * ```
     */
    public fun clearLidsecret() {
      _builder.clearLidsecret()
    }
    /**
     * ```
     * 局部密钥
     * ```
     *
     * @return Whether the lidsecret field is set.
     */
    public fun hasLidsecret(): kotlin.Boolean {
      return _builder.hasLidsecret()
    }

    /**
     * ```
     * 系统信息
     * ```
     */
    public var osinfo: lig.sdk.OsInfo
      @JvmName("getOsinfo")
      get() = _builder.getOsinfo()
      @JvmName("setOsinfo")
      set(value) {
        _builder.setOsinfo(value)
      }
    /**
     * ```
     * 系统信息
     * ```
     */
    public fun clearOsinfo() {
      _builder.clearOsinfo()
    }
    /**
     * ```
     * 系统信息
     * ```
     *
     * @return Whether the osinfo field is set.
     */
    public fun hasOsinfo(): kotlin.Boolean {
      return _builder.hasOsinfo()
    }
  }
}
