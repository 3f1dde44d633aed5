package com.cyvarel.ngbt.android.app.registration.profilesetup

import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationVisibilityModel
import java.io.Serializable

/**
 * The patient's saved profile; country is the patient's own.
 */
data class ProfileDataEntity(
    val countries: List<Country> = listOf(),
    val country: Country? = null,
    val mobilePhoneNumber: String? = null,
    val homePhoneNumber: String? = null,
    val isHomePhoneNumberPrimary: Boolean = false,
    val registrationVisibilityModel: RegistrationVisibilityModel? = null
) : Serializable
