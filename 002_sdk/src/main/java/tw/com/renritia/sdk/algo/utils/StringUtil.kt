package tw.com.renritia.sdk.algo.utils

import java.security.MessageDigest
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
     * Lower-case hex MD5 of the UTF-8 bytes, or null when MD5 is unavailable.
     */
    @JvmStatic
    fun MD5(text: String): String? {
        return try {
            MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun isBlank(text: String?): Boolean {
        return text == null || text.isBlank()
    }
}
