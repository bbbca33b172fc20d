/*
 * Holds four nullable string lists, all null until set; toString prints them under upper-case keys
 * that differ from the property names.
 */
package tw.com.renritia.sdk.algo.model

class LogConfig {
    var thresholdExceptionPicDayMax: MutableList<String>? = null
    var configVersion: List<String>? = null
    var thresholdDebugPicDayMax: MutableList<String>? = null
    var qualityJpgPic: List<String>? = null
    override fun toString(): String {
        return "LogConfig{" +
                "THRESHOLD_EXCEPTION_PIC_DAY_MAX=" + thresholdExceptionPicDayMax +
                ", CONFIG_VERSION=" + configVersion +
                ", THRESHOLD_DEBUG_PIC_DAY_MAX=" + thresholdDebugPicDayMax +
                ", QUALITY_JPG_PIC=" + qualityJpgPic +
                '}'
    }
}
