/*
 * Holds six nullable string fields of log metadata, set directly or through setter methods, and
 * renders them with toString as a brace-wrapped list of KEY='value' pairs.
 */
package tw.com.renritia.sdk.algo.model

class QCMInfo {
    /**
     * VERSION : 日志版本
     * UUID : UUID
     * LOG_LEVEL : 打印等级
     * FRAME_INDEX : Image Index
     * FRAME_INTERVAL : Interval
     * CAPTURE_PICTURE_STATE : 拍照状态
     */
    var vERSION: String? = null
    /**
     * Unlike the other five fields, uUID has no hand-written setter.
     */
    var uUID: String? = null
    var lOG_LEVEL: String? = null
    var fRAME_INDEX: String? = null
    var fRAME_INTERVAL: String? = null
    var cAPTURE_PICTURE_STATE: String? = null
    fun setversion(VERSION: String?) {
        vERSION = VERSION
    }

    fun setlogLevel(LOG_LEVEL: String?) {
        lOG_LEVEL = LOG_LEVEL
    }

    fun setframeIndex(FRAME_INDEX: String?) {
        fRAME_INDEX = FRAME_INDEX
    }

    fun setframeInterval(FRAME_INTERVAL: String?) {
        fRAME_INTERVAL = FRAME_INTERVAL
    }

    fun setCapturePictureState(CAPTURE_PICTURE_STATE: String?) {
        cAPTURE_PICTURE_STATE = CAPTURE_PICTURE_STATE
    }

    /**
     * Unset fields print as the text null, for example LOG_LEVEL='null'; keys appear in a
     * different order from the declarations.
     */
    override fun toString(): String {
        return "{" +
                "LOG_LEVEL='" + lOG_LEVEL + "'," +
                "VERSION='" + vERSION + "', " +
                "FRAME_INTERVAL='" + fRAME_INTERVAL + "', " +
                "UUID='" + uUID + "', " +
                "FRAME_INDEX='" + fRAME_INDEX + "', " +
                "CAPTURE_PICTURE_STATE='" + cAPTURE_PICTURE_STATE + "'" +
                '}'
    }
}
