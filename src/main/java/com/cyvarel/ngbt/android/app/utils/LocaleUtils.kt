/*
 * Checks the default Locale, not the app configuration, for a right-to-left layout direction.
 */
package com.cyvarel.ngbt.android.app.utils

import android.text.TextUtils
import android.view.View
import java.util.Locale

object LocaleUtils {

    @JvmStatic
    fun isRtlLocale(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
