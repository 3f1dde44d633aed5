/*
 * Turns doubles into display strings with at most six decimals and no trailing zeros, and turns
 * second counts into time strings from string resources. The one-argument formatValue chooses
 * whether a decimal zero stays and then delegates. getFormattedVideoDuration picks the hours or
 * minutes form through isMoreThanHour.
 */
package com.cyvarel.ngbt.android.app.utils

import android.content.Context

import com.cyvarel.ngbt.android.app.R

import java.util.Locale

import kotlin.math.roundToInt

object ValueFormatUtils {

    @JvmStatic
    fun formatValue(value: Double): String {
        // Nonzero values up to 0.000001, negatives included, keep a decimal zero: 0.0000004 prints
        // as "0.000000", strips to "0." and ends as "0.0".
        val isMicroValue = value.compareTo(0.0) != 0 && value.compareTo(0.000001) <= 0
        return formatValue(value, isMicroValue)
    }

    @JvmStatic
    fun formatValue(value: Double, showDecimalZero: Boolean): String {
        // Right-to-left locales use US rules, giving a dot separator.
        val locale = if (LocaleUtils.isRtlLocale()) Locale.US else Locale.getDefault()
        var formattedValue: String
        if (value.compareTo(0.0) == 0) {
            val format = if (showDecimalZero) "%.2f" else "%.0f"
            formattedValue = String.format(locale, format, value)
        } else {
            formattedValue = String.format(locale, "%.6f", value)
            // 2.5 gives "2.500000" and then "2.5", while 3.0 stops at "3.", which the next step
            // finishes as "3.0" or "3".
            while (formattedValue.endsWith("0")) {
                formattedValue = formattedValue.substring(0, formattedValue.length - 1)
            }

            if (formattedValue.endsWith(StringUtils.COMMA) || formattedValue.endsWith(StringUtils.DOT)) {
                formattedValue = if (showDecimalZero) {
                    formattedValue + "0"
                } else {
                    formattedValue.substring(0, formattedValue.length - 1)
                }
            }
        }

        return formattedValue
    }

    @JvmStatic
    fun getHoursMinutesSecondFormatted(timeInSeconds: Int, context: Context): String {
        val hours = timeInSeconds / 3600
        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds.
        val minutes = timeInSeconds % 3600 / 60
        val seconds = timeInSeconds % 60

        return context.getString(R.string.time_left_hours_minutes, hours, minutes, seconds)
    }

    fun getMinutesSecondFormatted(timeInSeconds: Int, context: Context): String {
        // Whole hours are dropped, so 3725 seconds shows 2 minutes 5 seconds.
        val minutes = timeInSeconds % 3600 / 60
        val seconds = timeInSeconds % 60

        return context.getString(R.string.time_minutes_seconds, minutes, seconds)
    }

    fun getMinutesVideoDuration(timeInSeconds: Int, context: Context): String {
        // Rounds half up, so 90 seconds counts as 2 minutes.
        val minutes = (timeInSeconds / 60.0).roundToInt()

        return context.getString(R.string.duration_minutes, minutes)
    }

    fun getFormattedVideoDuration(timeInSeconds: Int, context: Context) =
        if (isMoreThanHour(timeInSeconds)) getHoursMinutesSecondFormatted(timeInSeconds, context)
        else getMinutesSecondFormatted(timeInSeconds, context)

    private fun isMoreThanHour(timeInSeconds: Int) = (timeInSeconds / 3600) >= 1
}
