/*
 * Builds the PhoneModel that the phone section starts from, using either registration data or a
 * saved profile. All three getPhoneModel overloads produce the same model shape and differ only in
 * where the countries, numbers and codes come from. The two registration overloads share
 * getEmptyPhoneModel.
 */
package com.cyvarel.ngbt.android.app.utils

import com.cyvarel.ngbt.android.app.enums.PhoneType
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.registration.profilesetup.ProfileDataEntity
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationStep4Data
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationStep4ReducedData
import com.cyvarel.ngbt.android.app.registration.step4.phones.PhoneModel

/**
 * Registration starts with no numbers and the first country's code; profile data brings the saved
 * numbers, the primary flag and the patient's country.
 */
object PhoneUtils {

    /**
     * The countries come from the step-three response inside the data.
     */
    @JvmStatic
    fun getPhoneModel(data: RegistrationStep4Data): PhoneModel =
        getEmptyPhoneModel(data.patientEntity.countries)

    @JvmStatic
    fun getPhoneModel(data: RegistrationStep4ReducedData): PhoneModel =
        getEmptyPhoneModel(data.countries)

    /**
     * Both the home and mobile codes take the profile's country, so a null country leaves both
     * unset. The primary type is HOME when isHomePhoneNumberPrimary is true and MOBILE otherwise.
     */
    @JvmStatic
    fun getPhoneModel(data: ProfileDataEntity): PhoneModel = PhoneModel(
        countryList = data.countries,
        primaryPhoneType = if (data.isHomePhoneNumberPrimary) PhoneType.HOME else PhoneType.MOBILE,
        isHomePhoneNumberPrimary = data.isHomePhoneNumberPrimary,
        mobilePhoneNumber = data.mobilePhoneNumber,
        homePhoneNumber = data.homePhoneNumber,
        homeCode = data.country,
        mobileCode = data.country
    )

    /**
     * With an empty country list both codes are null; every other PhoneModel field keeps its
     * default.
     */
    private fun getEmptyPhoneModel(countries: List<Country>) = PhoneModel(
        countryList = countries,
        homeCode = countries.firstOrNull(),
        mobileCode = countries.firstOrNull()
    )
}
