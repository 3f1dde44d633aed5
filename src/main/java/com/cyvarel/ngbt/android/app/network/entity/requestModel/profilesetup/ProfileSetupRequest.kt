/*
 * Profile setup phone fields; all three start null, the primary flag included.
 */
package com.cyvarel.ngbt.android.app.network.entity.requestModel.profilesetup

class ProfileSetupRequest {
    var mobilePhoneNumber: String? = null
    var homePhoneNumber: String? = null
    var isHomePhoneNumberPrimary: Boolean? = null
}
