package com.cyvarel.ngbt.android.app.utils

import android.widget.EditText
import kotlin.math.roundToLong

object DecimalUtils {

    /**
     * The field's number, with a comma taken as the decimal separator; 0.0 when blank or not a
     * number.
     */
    @JvmStatic
    fun parseDoubleValue(editText: EditText?): Double =
        editText?.text?.toString()?.trim()?.replace(StringUtils.COMMA, StringUtils.DOT)
            ?.toDoubleOrNull() ?: 0.0

    /**
     * Rounds to one decimal place, e.g. 180.46 gives 180.5.
     */
    @JvmStatic
    fun roundDouble(value: Double): Double = (value * 10).roundToLong() / 10.0
}
