/*
 * Exposes a DeviceInfo protobuf builder as a Kotlin DSL with one nested message field, deviceuuid
 * of type UUID, plus five string fields. Each accessor forwards to the wrapped builder, so changes
 * apply immediately, and _build turns the accumulated state into an immutable DeviceInfo. Only
 * deviceuuid offers a has-check; the string fields can only be compared against their empty
 * default.
 */
package lig.sdk

public object DeviceInfoKt {
  /**
   * ProtoDslMarker makes this a Kotlin DslMarker, so inside nested DSL blocks the outer Dsl's
   * members are not reachable implicitly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.DeviceInfo.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so instances come only from _create, which the inline builder
       * functions reach through PublishedApi.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DeviceInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DeviceInfo = _builder.build()

    /**
     * Reading an unset deviceuuid yields the UUID default instance rather than null, so use
     * hasDeviceuuid or deviceuuidOrNull to detect absence.
     */
    public var deviceuuid: lig.sdk.UUID
      @JvmName("getDeviceuuid")
      get() = _builder.getDeviceuuid()
      @JvmName("setDeviceuuid")
      set(value) {
        _builder.setDeviceuuid(value)
      }
    public fun clearDeviceuuid() {
      _builder.clearDeviceuuid()
    }
    /**
     * @return Whether the deviceuuid field is set.
     */
    public fun hasDeviceuuid(): kotlin.Boolean {
      // True once any UUID is assigned, even a default-valued one; clearDeviceuuid returns it to
      // false.
      return _builder.hasDeviceuuid()
    }

    /**
     * <code>string deviceimei = 2;</code>
     */
    public var deviceimei: kotlin.String
      @JvmName("getDeviceimei")
      get() = _builder.getDeviceimei()
      @JvmName("setDeviceimei")
      set(value) {
        _builder.setDeviceimei(value)
      }
    /**
     * <code>string deviceimei = 2;</code>
     */
    public fun clearDeviceimei() {
      _builder.clearDeviceimei()
    }

    /**
     * <code>string deviceimsi = 3;</code>
     */
    public var deviceimsi: kotlin.String
      @JvmName("getDeviceimsi")
      get() = _builder.getDeviceimsi()
      @JvmName("setDeviceimsi")
      set(value) {
        _builder.setDeviceimsi(value)
      }
    /**
     * <code>string deviceimsi = 3;</code>
     */
    public fun clearDeviceimsi() {
      _builder.clearDeviceimsi()
    }

    /**
     * <code>string deviceidfa = 4;</code>
     */
    public var deviceidfa: kotlin.String
      @JvmName("getDeviceidfa")
      get() = _builder.getDeviceidfa()
      @JvmName("setDeviceidfa")
      set(value) {
        _builder.setDeviceidfa(value)
      }
    /**
     * <code>string deviceidfa = 4;</code>
     */
    public fun clearDeviceidfa() {
      _builder.clearDeviceidfa()
    }

    /**
     * <code>string deviceidfv = 5;</code>
     */
    public var deviceidfv: kotlin.String
      @JvmName("getDeviceidfv")
      get() = _builder.getDeviceidfv()
      @JvmName("setDeviceidfv")
      set(value) {
        _builder.setDeviceidfv(value)
      }
    /**
     * <code>string deviceidfv = 5;</code>
     */
    public fun clearDeviceidfv() {
      _builder.clearDeviceidfv()
    }

    /**
     * <code>string deviceModel = 6;</code>
     */
    public var deviceModel: kotlin.String
      @JvmName("getDeviceModel")
      get() = _builder.getDeviceModel()
      @JvmName("setDeviceModel")
      set(value) {
        _builder.setDeviceModel(value)
      }
    /**
     * <code>string deviceModel = 6;</code>
     */
    public fun clearDeviceModel() {
      _builder.clearDeviceModel()
    }
  }
}
