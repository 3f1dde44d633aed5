package com.cyvarel.ngbt.android.app.utils

/**
 * hasWhiteLabelPrefix is a case-insensitive substring test, so a short tag such as "ub" matches
 * any prefix that contains it.
 */
object WhiteLabelUtils {

    // The base app is built with an empty white-label prefix
    @JvmStatic
    fun isVhpgo(): Boolean = "modulife".isEmpty()

    @JvmStatic
    fun isChaise() = hasWhiteLabelPrefix("chaise")

    @JvmStatic
    fun isModulife() = hasWhiteLabelPrefix("modulife")

    @JvmStatic
    fun isUnCraveRx() = hasWhiteLabelPrefix("uncraverx")

    @JvmStatic
    fun isObalon() = hasWhiteLabelPrefix("obalon")

    @JvmStatic
    fun isGBG() = hasWhiteLabelPrefix("gbg")

    @JvmStatic
    fun isHealthierWeight() = hasWhiteLabelPrefix("hwuk")

    @JvmStatic
    fun isGoFurther() = hasWhiteLabelPrefix("goFurtherHealth")

    @JvmStatic
    fun isWLC() = hasWhiteLabelPrefix("wlc")

    @JvmStatic
    fun isAuralia() = hasWhiteLabelPrefix("auralia")

    @JvmStatic
    fun isUltimateBariatrics() = hasWhiteLabelPrefix("ub")

    fun isChicagoForward() = hasWhiteLabelPrefix("chicagoForward")

    fun isMyOPN() = hasWhiteLabelPrefix("myopn")

    fun isOneWeigh() = hasWhiteLabelPrefix("oneweigh")

    fun isOneGI() = hasWhiteLabelPrefix("onegi")

    /**
     * The base build, where isVhpgo is true, also gets the checklist.
     */
    fun isWLWithChecklist() = isGoFurther()
                || isUltimateBariatrics()
                || isChicagoForward()
                || isMyOPN()
                || isVhpgo()

    /**
     * Only myopn, which is also one of the checklist builds.
     */
    fun isWLWithChecklistWithoutAdditionalMyHealthBackground() = isMyOPN()

    @JvmStatic
    fun isBarcodeNotVisible() = isHealthierWeight() || isGBG() || isWLC()

    fun shouldSendStatistics() = isGoFurther() || isUltimateBariatrics()

    fun shouldShowTermsConditions() = isVhpgo() || isMyOPN() || isOneWeigh() || isOneGI()

    // Matches against this build's white-label prefix
    @JvmStatic
    private fun hasWhiteLabelPrefix(wlPrefix: String): Boolean =
        "modulife".contains(wlPrefix, true)
}
