/*
 * Registration step four phone fields; unlike profile setup, the primary flag starts false.
 */
package com.cyvarel.ngbt.android.app.network.entity.requestModel.registration

class RegistrationStepFourRequest {
    var mobilePhoneNumber: String? = null
    var homePhoneNumber: String? = null
    var homePhoneNumberPrimary: Boolean = false
}
