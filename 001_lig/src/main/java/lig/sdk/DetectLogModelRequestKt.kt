/*
 * Wraps a DetectLogModelRequest.Builder in a Kotlin block syntax, so a request holding a list of
 * DetectLogModel entries, device, app and lid strings and an integer logsLevel can be built with
 * property assignments. All accessors forward to the one private builder, which is the only state;
 * the Dsl caches nothing itself. The list is exposed read-only through DslList, and every change
 * to it goes through extension functions tagged with LogsProxy, which call the builder. As with
 * DetectLogModelKt.Dsl, instances come from _create and end with _build.
 */
package lig.sdk

import com.google.protobuf.kotlin.DslProxy
import kotlin.jvm.JvmName

object DetectLogModelRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: lig.sdk.DetectLogModelRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DetectLogModelRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces the message from everything set so far; calling it again after more changes yields
     * a second, separate message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DetectLogModelRequest = _builder.build()

    /**
     * Marker type for the logs list.
     */
    class LogsProxy private constructor() : DslProxy()

     /**
      * Each read wraps the builder's list as it stands, and the wrapper has no mutators of its
      * own. Changes go through the extensions below, and the LogsProxy type argument makes those
      * extensions apply to this list and not to other DslList values.
      */
     val logs: com.google.protobuf.kotlin.DslList<lig.sdk.DetectLogModel, LogsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLogsList()
      )
    /**
     * @param value The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLogs")
    fun com.google.protobuf.kotlin.DslList<lig.sdk.DetectLogModel, LogsProxy>.add(value: lig.sdk.DetectLogModel) {
      // Appends one entry at the end; duplicates are kept, since nothing here checks for them.
      _builder.addLogs(value)
    }
    /**
     * @param value The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLogs")
    inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.DetectLogModel, LogsProxy>.plusAssign(value: lig.sdk.DetectLogModel) {
      // Lets callers write logs += entry; overload resolution picks this version for a single
      // DetectLogModel and the Iterable version below for collections.
      add(value)
    }
    /**
     * @param values The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLogs")
    fun com.google.protobuf.kotlin.DslList<lig.sdk.DetectLogModel, LogsProxy>.addAll(values: kotlin.collections.Iterable<lig.sdk.DetectLogModel>) {
      // Appends the elements in iteration order, e.g. logs.addAll(listOf(a, b)) on an empty list
      // leaves size 2 with a at index 0.
      _builder.addAllLogs(values)
    }
    /**
     * @param values The logs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLogs")
    inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.DetectLogModel, LogsProxy>.plusAssign(values: kotlin.collections.Iterable<lig.sdk.DetectLogModel>) {
      // logs += listOf(a, b) lands here and behaves exactly like addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The logs to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLogs")
    operator fun com.google.protobuf.kotlin.DslList<lig.sdk.DetectLogModel, LogsProxy>.set(index: kotlin.Int, value: lig.sdk.DetectLogModel) {
      // Replaces an entry rather than inserting one, so the index must already be inside the list.
      // For example, after adding a and b, logs[1] = c gives [a, c]; this cannot grow the list.
      _builder.setLogs(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLogs")
    fun com.google.protobuf.kotlin.DslList<lig.sdk.DetectLogModel, LogsProxy>.clear() {
      // Removes all entries from the builder; the receiver only selects this function.
      _builder.clearLogs()
    }


    var deviceUuid: kotlin.String
      @JvmName("getDeviceUuid")
      get() = _builder.getDeviceUuid()
      /**
       * Kotlin's non-null String type rules out null here; setting any value, the default
       * included, makes hasDeviceUuid return true.
       */
      @JvmName("setDeviceUuid")
      set(value) {
        _builder.setDeviceUuid(value)
      }
    /**
     * Resets the field to its default and makes hasDeviceUuid report false, so an unset field can
     * be told apart from one set to the default.
     */
    fun clearDeviceUuid() {
      _builder.clearDeviceUuid()
    }
    /**
     * @return Whether the deviceUuid field is set.
     */
    fun hasDeviceUuid(): kotlin.Boolean {
      // Reading deviceUuid on an unset field returns the default rather than failing, so this
      // check is the way to tell unset from set.
      return _builder.hasDeviceUuid()
    }

    /**
     * The string fields that follow work the same way as deviceUuid: a getter, a setter, a clear
     * that drops presence, and a has check.
     */
    var deviceImei: kotlin.String
      @JvmName("getDeviceImei")
      get() = _builder.getDeviceImei()
      @JvmName("setDeviceImei")
      set(value) {
        _builder.setDeviceImei(value)
      }
    fun clearDeviceImei() {
      _builder.clearDeviceImei()
    }
    /**
     * @return Whether the deviceImei field is set.
     */
    fun hasDeviceImei(): kotlin.Boolean {
      return _builder.hasDeviceImei()
    }

    var deviceImsi: kotlin.String
      @JvmName("getDeviceImsi")
      get() = _builder.getDeviceImsi()
      @JvmName("setDeviceImsi")
      set(value) {
        _builder.setDeviceImsi(value)
      }
    fun clearDeviceImsi() {
      _builder.clearDeviceImsi()
    }
    /**
     * @return Whether the deviceImsi field is set.
     */
    fun hasDeviceImsi(): kotlin.Boolean {
      return _builder.hasDeviceImsi()
    }

    var deviceIdfa: kotlin.String
      @JvmName("getDeviceIdfa")
      get() = _builder.getDeviceIdfa()
      @JvmName("setDeviceIdfa")
      set(value) {
        _builder.setDeviceIdfa(value)
      }
    fun clearDeviceIdfa() {
      _builder.clearDeviceIdfa()
    }
    /**
     * @return Whether the deviceIdfa field is set.
     */
    fun hasDeviceIdfa(): kotlin.Boolean {
      return _builder.hasDeviceIdfa()
    }

    var deviceIdfv: kotlin.String
      @JvmName("getDeviceIdfv")
      get() = _builder.getDeviceIdfv()
      @JvmName("setDeviceIdfv")
      set(value) {
        _builder.setDeviceIdfv(value)
      }
    fun clearDeviceIdfv() {
      _builder.clearDeviceIdfv()
    }
    /**
     * @return Whether the deviceIdfv field is set.
     */
    fun hasDeviceIdfv(): kotlin.Boolean {
      return _builder.hasDeviceIdfv()
    }

    var deviceModel: kotlin.String
      @JvmName("getDeviceModel")
      get() = _builder.getDeviceModel()
      @JvmName("setDeviceModel")
      set(value) {
        _builder.setDeviceModel(value)
      }
    fun clearDeviceModel() {
      _builder.clearDeviceModel()
    }
    /**
     * @return Whether the deviceModel field is set.
     */
    fun hasDeviceModel(): kotlin.Boolean {
      return _builder.hasDeviceModel()
    }

    var osVersion: kotlin.String
      @JvmName("getOsVersion")
      get() = _builder.getOsVersion()
      @JvmName("setOsVersion")
      set(value) {
        _builder.setOsVersion(value)
      }
    fun clearOsVersion() {
      _builder.clearOsVersion()
    }
    /**
     * @return Whether the osVersion field is set.
     */
    fun hasOsVersion(): kotlin.Boolean {
      return _builder.hasOsVersion()
    }

    var appVersion: kotlin.String
      @JvmName("getAppVersion")
      get() = _builder.getAppVersion()
      @JvmName("setAppVersion")
      set(value) {
        _builder.setAppVersion(value)
      }
    fun clearAppVersion() {
      _builder.clearAppVersion()
    }
    /**
     * @return Whether the appVersion field is set.
     */
    fun hasAppVersion(): kotlin.Boolean {
      return _builder.hasAppVersion()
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
    /**
     * @return Whether the platform field is set.
     */
    fun hasPlatform(): kotlin.Boolean {
      return _builder.hasPlatform()
    }

    var lidVersion: kotlin.String
      @JvmName("getLidVersion")
      get() = _builder.getLidVersion()
      @JvmName("setLidVersion")
      set(value) {
        _builder.setLidVersion(value)
      }
    fun clearLidVersion() {
      _builder.clearLidVersion()
    }
    /**
     * @return Whether the lidVersion field is set.
     */
    fun hasLidVersion(): kotlin.Boolean {
      return _builder.hasLidVersion()
    }

    var lidKey: kotlin.String
      @JvmName("getLidKey")
      get() = _builder.getLidKey()
      @JvmName("setLidKey")
      set(value) {
        _builder.setLidKey(value)
      }
    fun clearLidKey() {
      _builder.clearLidKey()
    }
    /**
     * @return Whether the lidKey field is set.
     */
    fun hasLidKey(): kotlin.Boolean {
      return _builder.hasLidKey()
    }

    var lidSingnature: kotlin.String
      @JvmName("getLidSingnature")
      get() = _builder.getLidSingnature()
      @JvmName("setLidSingnature")
      set(value) {
        _builder.setLidSingnature(value)
      }
    fun clearLidSingnature() {
      _builder.clearLidSingnature()
    }
    /**
     * @return Whether the lidSingnature field is set.
     */
    fun hasLidSingnature(): kotlin.Boolean {
      return _builder.hasLidSingnature()
    }

    var appId: kotlin.String
      @JvmName("getAppId")
      get() = _builder.getAppId()
      @JvmName("setAppId")
      set(value) {
        _builder.setAppId(value)
      }
    fun clearAppId() {
      _builder.clearAppId()
    }
    /**
     * @return Whether the appId field is set.
     */
    fun hasAppId(): kotlin.Boolean {
      return _builder.hasAppId()
    }

    var appUserId: kotlin.String
      @JvmName("getAppUserId")
      get() = _builder.getAppUserId()
      @JvmName("setAppUserId")
      set(value) {
        _builder.setAppUserId(value)
      }
    fun clearAppUserId() {
      _builder.clearAppUserId()
    }
    /**
     * @return Whether the appUserId field is set.
     */
    fun hasAppUserId(): kotlin.Boolean {
      return _builder.hasAppUserId()
    }

    var lidNonce: kotlin.String
      @JvmName("getLidNonce")
      get() = _builder.getLidNonce()
      @JvmName("setLidNonce")
      set(value) {
        _builder.setLidNonce(value)
      }
    fun clearLidNonce() {
      _builder.clearLidNonce()
    }
    /**
     * @return Whether the lidNonce field is set.
     */
    fun hasLidNonce(): kotlin.Boolean {
      return _builder.hasLidNonce()
    }

    /**
     * Unlike the string fields, logsLevel has no has method, so an unset value and a value set to
     * zero read the same; clearLogsLevel puts it back to zero.
     */
    var logsLevel: kotlin.Int
      @JvmName("getLogsLevel")
      get() = _builder.getLogsLevel()
      @JvmName("setLogsLevel")
      set(value) {
        _builder.setLogsLevel(value)
      }
    fun clearLogsLevel() {
      _builder.clearLogsLevel()
    }
  }
}
