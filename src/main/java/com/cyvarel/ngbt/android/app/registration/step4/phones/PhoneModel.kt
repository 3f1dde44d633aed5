/*
 * Holds the phone-entry state, including the available countries, both numbers with their country
 * codes, and which phone is marked primary.
 */
package com.cyvarel.ngbt.android.app.registration.step4.phones

import com.cyvarel.ngbt.android.app.enums.PhoneType
import com.cyvarel.ngbt.android.app.network.entity.Country

data class PhoneModel(
    val countryList: List<Country>? = null,
    var primaryPhoneType: PhoneType = PhoneType.MOBILE,
    var isHomePhoneNumberPrimary: Boolean? = false,
    var mobilePhoneNumber: String? = null,
    var homePhoneNumber: String? = null,
    var homeCode: Country? = null,
    var mobileCode: Country? = null
)
