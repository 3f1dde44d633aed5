/*
 * A serializable country list, empty by default, from which PhoneUtils builds an empty phone
 * model.
 */
package com.cyvarel.ngbt.android.app.registration.step4

import com.cyvarel.ngbt.android.app.network.entity.Country
import java.io.Serializable

data class RegistrationStep4ReducedData(
    val countries: List<Country> = listOf()
) : Serializable
