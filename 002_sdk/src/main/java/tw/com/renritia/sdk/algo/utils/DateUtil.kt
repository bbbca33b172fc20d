package tw.com.renritia.sdk.algo.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    private const val DAY_FORMAT = "yyyy-MM-dd"
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getToday(): String = getOtherDay(0)

    /** The day offset by [day] days from today (negative is past), as yyyy-MM-dd. */
    @JvmStatic
    fun getOtherDay(day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, day)
        return SimpleDateFormat(DAY_FORMAT, Locale.ROOT).format(calendar.time)
    }

    @JvmStatic
    fun getDateTimeFromMillis(millis: Long): String {
        return SimpleDateFormat(DATE_TIME_FORMAT, Locale.ROOT).format(Date(millis))
    }
}
