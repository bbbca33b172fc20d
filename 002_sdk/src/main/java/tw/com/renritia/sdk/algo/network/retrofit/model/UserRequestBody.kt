/*
 * Request body for the deprecated uploadUserLog call. It carries the same device, app and lid
 * identifier fields as the run-log body, except that the user id is spelled appUserID. Each log
 * entry holds an x/y/z location, a lid and a record date. toString renders the full body and its
 * entries for logging.
 */
package tw.com.renritia.sdk.algo.network.retrofit.model

import kotlin.jvm.JvmField

/*
 * 用户APP上传数据
 * */
class UserRequestBody {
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

    /**
     * Gson sends this under the name appUserID, with a capital ID, unlike appUserId in
     * SDKRunLogRequestBody.
     */
    @JvmField
    var appUserID: String? = null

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


    /**
     * Coordinates default to 0.0, so an unset axis is serialized as 0.0 rather than omitted.
     */
    class LogsEntity {
        var locationX = 0.0
        var locationY = 0.0
        var locationZ = 0.0
        var lid: Long = 0
        var recordDate: String? = null
        override fun toString(): String {
            return "LogsEntity{" +
                    "locationX=" + locationX +
                    ", locationY=" + locationY +
                    ", locationZ=" + locationZ +
                    ", lid=" + lid +
                    ", recordDate='" + recordDate + '\'' +
                    '}'
        }
    }

    /**
     * Prints appUserID under the label appId. logs is printed through the list's toString, which
     * uses LogsEntity.toString for each entry; a null list prints as null.
     */
    override fun toString(): String {
        return "UserRequestBody{" +
                "deviceUuid='" + deviceUuid + '\'' +
                ", lidVersion='" + lidVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", deviceIdfa='" + deviceIdfa + '\'' +
                ", deviceIdfv='" + deviceIdfv + '\'' +
                ", platform='" + platform + '\'' +
                ", deviceImei='" + deviceImei + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", appId='" + appUserID + '\'' +
                ", lidKey='" + lidKey + '\'' +
                ", lidNonce='" + lidNonce + '\'' +
                ", deviceImsi='" + deviceImsi + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", lidSingnature='" + lidSingnature + '\'' +
                ", logs=" + logs +
                '}'
    }
}
