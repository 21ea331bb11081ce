/*
 * Formats times with the default locale and time zone, and formats durations with fixed digits.
 */
package app.common.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间显示：普通订单只显示时分，预约订单显示日期和时间，时长显示为 mm:ss 或 HH:mm:ss
 */
object TimeUtil {
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))

    fun formatDateTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

    /**
     * 3725 seconds gives 01:02:05, and 125 gives 02:05. Below an hour the minutes field can reach
     * 59.
     */
    fun formatSeconds(seconds: Int): String = if (seconds >= 3600)
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
