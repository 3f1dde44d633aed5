/*
 * Small conversions: an EMPTY string constant, a one-entry Bundle, Date to Calendar, and a
 * same-day check.
 */
package com.cyvarel.ngbt.android.app.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cyvarel.ngbt.android.app.utils.StringUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date

val String.Companion.EMPTY: String
    get() = StringUtils.EMPTY

fun Serializable.toBundle(key: String): Bundle = bundleOf(key to this)

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/**
 * Compares year and day of year in the default time zone, so 1 March of last year is not today.
 */
fun Calendar.isToday(): Boolean {
    val today = Calendar.getInstance()
    return get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
}
