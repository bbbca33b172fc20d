/*
 * Provides a Kotlin builder DSL for ScanModelRequest messages by wrapping one protobuf
 * ScanModelRequest.Builder and forwarding every property read, write, clear and presence check to
 * it. The scanModelRequest and copy functions wrap a fresh or copied builder through _create, run
 * the caller's block against that Dsl, and then call _build. All state therefore lives in that
 * single builder, and the block must finish before the message exists. The repeated logs field is
 * changed through DslList extension functions, while each string field has a get/set property plus
 * clear and has methods.
 */
package lig.sdk

public object ScanModelRequestKt {
  /**
   * The constructor is private, so instances come only from _create, and each Dsl wraps exactly
   * the builder passed in. ProtoDslMarker stops code in a nested DSL block from implicitly
   * reaching this outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.ScanModelRequest.Builder
  ) {
    public companion object {
      /**
       * _create and _build are PublishedApi internal so that the public inline functions
       * scanModelRequest and copy can still call them after being inlined into callers outside the
       * module. JvmSynthetic hides them from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.ScanModelRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * _build calls build on the wrapped builder, which produces an immutable message, so changes
     * made to the builder after this call do not reach the returned request.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.ScanModelRequest = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class LogsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current logs list in a new DslList. The LogsProxy type
      * argument ties the extension functions below to this field alone, so they cannot be called
      * on a DslList that belongs to another repeated field.
      */
     public val logs: com.google.protobuf.kotlin.DslList<lig.sdk.DeviceLogModel, LogsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLogsList()
      )
    /**
     * @param value The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLogs")
    public fun com.google.protobuf.kotlin.DslList<lig.sdk.DeviceLogModel, LogsProxy>.add(value: lig.sdk.DeviceLogModel) {
      // Appends one entry to the end of the builder's logs list. The single-value plusAssign below
      // forwards here, so logs += entry and logs.add(entry) have the same effect.
      _builder.addLogs(value)
    }
    /**
     * @param value The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLogs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.DeviceLogModel, LogsProxy>.plusAssign(value: lig.sdk.DeviceLogModel) {
      add(value)
    }
    /**
     * @param values The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLogs")
    public fun com.google.protobuf.kotlin.DslList<lig.sdk.DeviceLogModel, LogsProxy>.addAll(values: kotlin.collections.Iterable<lig.sdk.DeviceLogModel>) {
      // Appends the elements of values in iteration order after any existing logs. An empty
      // iterable leaves the list unchanged.
      _builder.addAllLogs(values)
    }
    /**
     * @param values The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLogs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.DeviceLogModel, LogsProxy>.plusAssign(values: kotlin.collections.Iterable<lig.sdk.DeviceLogModel>) {
      // This lets logs += listOf(a, b) append both entries in order, just as addAll does.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The logs to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLogs")
    public operator fun com.google.protobuf.kotlin.DslList<lig.sdk.DeviceLogModel, LogsProxy>.set(index: kotlin.Int, value: lig.sdk.DeviceLogModel) {
      // Replaces an existing entry rather than inserting one, so index must name an element that
      // is already present. For example, with two logs only index 0 or 1 is valid.
      _builder.setLogs(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLogs")
    public fun com.google.protobuf.kotlin.DslList<lig.sdk.DeviceLogModel, LogsProxy>.clear() {
      // Empties the whole logs list; none of the string fields below are affected.
      _builder.clearLogs()
    }


    /**
     * Each string property reads from and writes to the builder directly, so a read inside the
     * block sees the most recent assignment.
     */
    public var deviceUuid: kotlin.String
      @JvmName("getDeviceUuid")
      get() = _builder.getDeviceUuid()
      @JvmName("setDeviceUuid")
      set(value) {
        _builder.setDeviceUuid(value)
      }
    /**
     * Clearing returns the field to its unset state, after which hasDeviceUuid reports false.
     */
    public fun clearDeviceUuid() {
      _builder.clearDeviceUuid()
    }
    /**
     * @return Whether the deviceUuid field is set.
     */
    public fun hasDeviceUuid(): kotlin.Boolean {
      return _builder.hasDeviceUuid()
    }

    /**
     * Follows the same get, set, clear and has pattern as deviceUuid, and so does every string
     * field below.
     */
    public var deviceImei: kotlin.String
      @JvmName("getDeviceImei")
      get() = _builder.getDeviceImei()
      @JvmName("setDeviceImei")
      set(value) {
        _builder.setDeviceImei(value)
      }
    public fun clearDeviceImei() {
      _builder.clearDeviceImei()
    }
    /**
     * @return Whether the deviceImei field is set.
     */
    public fun hasDeviceImei(): kotlin.Boolean {
      return _builder.hasDeviceImei()
    }

    public var deviceImsi: kotlin.String
      @JvmName("getDeviceImsi")
      get() = _builder.getDeviceImsi()
      @JvmName("setDeviceImsi")
      set(value) {
        _builder.setDeviceImsi(value)
      }
    public fun clearDeviceImsi() {
      _builder.clearDeviceImsi()
    }
    /**
     * @return Whether the deviceImsi field is set.
     */
    public fun hasDeviceImsi(): kotlin.Boolean {
      return _builder.hasDeviceImsi()
    }

    public var deviceIdfa: kotlin.String
      @JvmName("getDeviceIdfa")
      get() = _builder.getDeviceIdfa()
      @JvmName("setDeviceIdfa")
      set(value) {
        _builder.setDeviceIdfa(value)
      }
    public fun clearDeviceIdfa() {
      _builder.clearDeviceIdfa()
    }
    /**
     * @return Whether the deviceIdfa field is set.
     */
    public fun hasDeviceIdfa(): kotlin.Boolean {
      return _builder.hasDeviceIdfa()
    }

    public var deviceIdfv: kotlin.String
      @JvmName("getDeviceIdfv")
      get() = _builder.getDeviceIdfv()
      @JvmName("setDeviceIdfv")
      set(value) {
        _builder.setDeviceIdfv(value)
      }
    public fun clearDeviceIdfv() {
      _builder.clearDeviceIdfv()
    }
    /**
     * @return Whether the deviceIdfv field is set.
     */
    public fun hasDeviceIdfv(): kotlin.Boolean {
      return _builder.hasDeviceIdfv()
    }

    public var deviceModel: kotlin.String
      @JvmName("getDeviceModel")
      get() = _builder.getDeviceModel()
      @JvmName("setDeviceModel")
      set(value) {
        _builder.setDeviceModel(value)
      }
    public fun clearDeviceModel() {
      _builder.clearDeviceModel()
    }
    /**
     * @return Whether the deviceModel field is set.
     */
    public fun hasDeviceModel(): kotlin.Boolean {
      return _builder.hasDeviceModel()
    }

    public var osVersion: kotlin.String
      @JvmName("getOsVersion")
      get() = _builder.getOsVersion()
      @JvmName("setOsVersion")
      set(value) {
        _builder.setOsVersion(value)
      }
    public fun clearOsVersion() {
      _builder.clearOsVersion()
    }
    /**
     * @return Whether the osVersion field is set.
     */
    public fun hasOsVersion(): kotlin.Boolean {
      return _builder.hasOsVersion()
    }

    public var appVersion: kotlin.String
      @JvmName("getAppVersion")
      get() = _builder.getAppVersion()
      @JvmName("setAppVersion")
      set(value) {
        _builder.setAppVersion(value)
      }
    public fun clearAppVersion() {
      _builder.clearAppVersion()
    }
    /**
     * @return Whether the appVersion field is set.
     */
    public fun hasAppVersion(): kotlin.Boolean {
      return _builder.hasAppVersion()
    }

    public var platform: kotlin.String
      @JvmName("getPlatform")
      get() = _builder.getPlatform()
      @JvmName("setPlatform")
      set(value) {
        _builder.setPlatform(value)
      }
    public fun clearPlatform() {
      _builder.clearPlatform()
    }
    /**
     * @return Whether the platform field is set.
     */
    public fun hasPlatform(): kotlin.Boolean {
      return _builder.hasPlatform()
    }

    /**
     * Assigning a property twice inside a block keeps only the second value in the built message.
     */
    public var lidVersion: kotlin.String
      @JvmName("getLidVersion")
      get() = _builder.getLidVersion()
      @JvmName("setLidVersion")
      set(value) {
        _builder.setLidVersion(value)
      }
    public fun clearLidVersion() {
      _builder.clearLidVersion()
    }
    /**
     * @return Whether the lidVersion field is set.
     */
    public fun hasLidVersion(): kotlin.Boolean {
      return _builder.hasLidVersion()
    }

    public var lidKey: kotlin.String
      @JvmName("getLidKey")
      get() = _builder.getLidKey()
      @JvmName("setLidKey")
      set(value) {
        _builder.setLidKey(value)
      }
    public fun clearLidKey() {
      _builder.clearLidKey()
    }
    /**
     * @return Whether the lidKey field is set.
     */
    public fun hasLidKey(): kotlin.Boolean {
      return _builder.hasLidKey()
    }

    /**
     * The property keeps the spelling of the builder methods it calls, so renaming it here alone
     * would break getLidSingnature and setLidSingnature.
     */
    public var lidSingnature: kotlin.String
      @JvmName("getLidSingnature")
      get() = _builder.getLidSingnature()
      @JvmName("setLidSingnature")
      set(value) {
        _builder.setLidSingnature(value)
      }
    public fun clearLidSingnature() {
      _builder.clearLidSingnature()
    }
    /**
     * @return Whether the lidSingnature field is set.
     */
    public fun hasLidSingnature(): kotlin.Boolean {
      return _builder.hasLidSingnature()
    }

    public var appId: kotlin.String
      @JvmName("getAppId")
      get() = _builder.getAppId()
      @JvmName("setAppId")
      set(value) {
        _builder.setAppId(value)
      }
    public fun clearAppId() {
      _builder.clearAppId()
    }
    /**
     * @return Whether the appId field is set.
     */
    public fun hasAppId(): kotlin.Boolean {
      return _builder.hasAppId()
    }

    public var appUserId: kotlin.String
      @JvmName("getAppUserId")
      get() = _builder.getAppUserId()
      @JvmName("setAppUserId")
      set(value) {
        _builder.setAppUserId(value)
      }
    public fun clearAppUserId() {
      _builder.clearAppUserId()
    }
    /**
     * @return Whether the appUserId field is set.
     */
    public fun hasAppUserId(): kotlin.Boolean {
      return _builder.hasAppUserId()
    }

    /**
     * lidNonce is the last field of this DSL, and it is written and cleared independently of
     * lidKey and lidSingnature.
     */
    public var lidNonce: kotlin.String
      @JvmName("getLidNonce")
      get() = _builder.getLidNonce()
      @JvmName("setLidNonce")
      set(value) {
        _builder.setLidNonce(value)
      }
    public fun clearLidNonce() {
      _builder.clearLidNonce()
    }
    /**
     * @return Whether the lidNonce field is set.
     */
    public fun hasLidNonce(): kotlin.Boolean {
      return _builder.hasLidNonce()
    }
  }
}
