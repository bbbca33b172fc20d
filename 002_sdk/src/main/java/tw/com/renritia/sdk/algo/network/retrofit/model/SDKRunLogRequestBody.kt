/*
 * Request body for the SDK run-log upload. It carries device and app identifiers, lid key fields,
 * a log level and a list of entries. Each entry holds an error type and description, a latitude
 * and longitude, a record date and a lid log model. Unset numeric fields are sent as 0 or 0.0, not
 * left out.
 */
package tw.com.renritia.sdk.algo.network.retrofit.model

import kotlin.jvm.JvmField

class SDKRunLogRequestBody {
    @JvmField
    var deviceUuid: String? = null

    @JvmField
    var lidVersion: String? = null

    @JvmField
    var appVersion: String? = null

    @JvmField
    var deviceIdfa: String? = null

    @JvmField
    var deviceIdfv: String? = null

    @JvmField
    var platform: String? = null

    @JvmField
    var deviceImei: String? = null

    @JvmField
    var osVersion: String? = null

    @JvmField
    var appUserId: String? = null

    @JvmField
    var lidKey: String? = null

    @JvmField
    var lidNonce: String? = null

    @JvmField
    var deviceImsi: String? = null
    @JvmField
    var deviceModel: String? = null

    @JvmField
    var lidSingnature: String? = null
    var logs: List<LogsEntity>? = null
    var logsLevel //日志等级
            = 0

    /**
     * Only the entry overrides toString, so printing the whole body shows the default object text.
     */
    class LogsEntity {
        var errorDesc: String? = null
        var errorType = 0
        var latitude = 0.0
        var recordDate: String? = null
        var lidLogModel = 0
        var longitude = 0.0
        override fun toString(): String {
            return "LogsEntity{" +
                    "errorDesc='" + errorDesc + '\'' +
                    ", errorType=" + errorType +
                    ", latitude=" + latitude +
                    ", recordDate='" + recordDate + '\'' +
                    ", lidLogModel=" + lidLogModel +
                    ", longitude=" + longitude +
                    '}'
        }
    }
}
