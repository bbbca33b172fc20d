package tw.com.renritia.sdk.algo.utils

import java.util.Locale

object StringUtil {

    /**
     * Formats with the root locale, so numbers never take a device's digits or separators.
     */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String {
        return String.format(Locale.ROOT, format, *args)
    }

    /**
     * Lower-case hex MD5 (DeviceUtil.md5), or null when MD5 is unavailable.
     */
    @JvmStatic
    fun MD5(text: String): String? = DeviceUtil.md5(text).ifEmpty { null }

    @JvmStatic
    fun isBlank(text: String?): Boolean {
        return text == null || text.isBlank()
    }
}
