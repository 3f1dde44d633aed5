/*
 * Source of step counts named in settings: the mobile pedometer or Google Fit.
 */
package com.cyvarel.ngbt.android.app.network.entity

enum class StepsSourceType {
    MOBILE_PEDOMETER,
    GOOGLE_FIT_PEDOMETER
}
