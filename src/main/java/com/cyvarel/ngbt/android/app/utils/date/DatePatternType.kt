/*
 * Named date patterns; this one gives month, day and a four-digit year, e.g. 01/15/2030.
 */
package com.cyvarel.ngbt.android.app.utils.date

enum class DatePatternType(val pattern: String) {
    NUMERIC_MONTH_DAY_YEAR("MM/dd/yyyy")
}
