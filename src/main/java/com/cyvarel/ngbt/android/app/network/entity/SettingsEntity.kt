/*
 * A patient's settings as read from JSON under the annotated keys. Every field defaults to null
 * except isHomePhoneNumberPrimary, which defaults to false.
 */
package com.cyvarel.ngbt.android.app.network.entity

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class SettingsEntity(
    @JsonProperty("Id")
    val id: String? = null,

    @JsonProperty("StepsSource")
    val stepsSource: StepsSourceType? = null,

    @JsonProperty("MeasurementType")
    val measurementUnitType: MeasurementUnitType? = null,

    @JsonProperty("MobilePhoneNumber")
    val mobilePhoneNumber: String? = null,

    @JsonProperty("HomePhoneNumber")
    val homePhoneNumber: String? = null,

    @JsonProperty("IsHomePhoneNumberPrimary")
    val isHomePhoneNumberPrimary: Boolean = false,

    @JsonProperty("AdditionalLanguages")
    val additionalLanguages: List<Language>? = null,

    @JsonProperty("RegistrationDate")
    val registrationDate: Date? = null
)
