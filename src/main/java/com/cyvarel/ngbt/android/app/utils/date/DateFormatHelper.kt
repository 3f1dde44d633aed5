package com.cyvarel.ngbt.android.app.utils.date

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats dates in the given pattern for the app's locale.
 */
class DateFormatHelper(context: Context, patternType: DatePatternType) {

    private val formatter =
        SimpleDateFormat(patternType.pattern, context.resources.configuration.locales[0])

    fun format(date: Date): String = formatter.format(date)
}
