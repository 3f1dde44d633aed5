/*
 * Answers which white-label variant this build is by checking BuildConfig.WhiteLabelPrefix, which
 * is fixed at build time, so every answer stays the same for the whole run. Single checks compare
 * the prefix case-insensitively against a constant, and the base app is the one with an empty
 * prefix. The grouped functions combine single checks into feature switches. The base check uses
 * isEmpty because containing an empty string is true for every prefix.
 */
package com.cyvarel.ngbt.android.app.utils

import com.cyvarel.ngbt.android.app.BuildConfig
import com.cyvarel.ngbt.android.app.constants.ApplicationConstants

object WhiteLabelUtils {

    // The base app is built with an empty white-label prefix
    @JvmStatic
    fun isVhpgo(): Boolean = BuildConfig.WhiteLabelPrefix.isEmpty()

    @JvmStatic
    fun isChaise() = hasWhiteLabelPrefix(ApplicationConstants.CHAISE)

    @JvmStatic
    fun isModulife() = hasWhiteLabelPrefix(ApplicationConstants.MODULIFE)

    @JvmStatic
    fun isUnCraveRx() = hasWhiteLabelPrefix(ApplicationConstants.UNCRAVERX)

    @JvmStatic
    fun isObalon() = hasWhiteLabelPrefix(ApplicationConstants.OBALON)

    @JvmStatic
    fun isGBG() = hasWhiteLabelPrefix(ApplicationConstants.GBG)

    @JvmStatic
    fun isHealthierWeight() = hasWhiteLabelPrefix(ApplicationConstants.HEALTHIERWEIGHT)

    @JvmStatic
    fun isGoFurther() = hasWhiteLabelPrefix(ApplicationConstants.MEDTRONIC)

    @JvmStatic
    fun isWLC() = hasWhiteLabelPrefix(ApplicationConstants.WLC)

    @JvmStatic
    fun isAuralia() = hasWhiteLabelPrefix(ApplicationConstants.AURALIA)

    @JvmStatic
    fun isUltimateBariatrics() = hasWhiteLabelPrefix(ApplicationConstants.ULTIMATE_BARIATRICS)

    fun isChicagoForward() = hasWhiteLabelPrefix(ApplicationConstants.CHICAGO_FORWARD)

    fun isMyOPN() = hasWhiteLabelPrefix(ApplicationConstants.MYOPN)

    fun isOneWeigh() = hasWhiteLabelPrefix(ApplicationConstants.ONEWEIGH)

    fun isOneGI() = hasWhiteLabelPrefix(ApplicationConstants.ONEGI)

    /**
     * The base app, with its empty prefix, is in the checklist group too.
     */
    fun isWLWithChecklist() = isGoFurther()
                || isUltimateBariatrics()
                || isChicagoForward()
                || isMyOPN()
                || isVhpgo()

    fun isWLWithChecklistWithoutAdditionalMyHealthBackground() = isMyOPN()

    @JvmStatic
    fun isBarcodeNotVisible() = isHealthierWeight() || isGBG() || isWLC()

    fun shouldSendStatistics() = isGoFurther() || isUltimateBariatrics()

    fun shouldShowTermsConditions() = isVhpgo() || isMyOPN() || isOneWeigh() || isOneGI()

    // Matches against this build's white-label prefix
    @JvmStatic
    private fun hasWhiteLabelPrefix(wlPrefix: String): Boolean =
        BuildConfig.WhiteLabelPrefix.contains(wlPrefix, true)
}
