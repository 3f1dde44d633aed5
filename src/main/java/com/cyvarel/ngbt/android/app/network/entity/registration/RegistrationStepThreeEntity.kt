/*
 * Holds the reference data and settings that a step-three registration reply gives the client.
 * Jackson fills each field from its named JSON property. Both dates are parsed from strings using
 * BuildConfig.DATE_PATTERN in UTC with an en_US locale, so the parsed instant does not depend on
 * the device's zone or language. Every field has a default, so a property missing from the reply
 * leaves an empty list, null, false or Language.English.
 */
package com.cyvarel.ngbt.android.app.network.entity.registration

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.cyvarel.ngbt.android.app.BuildConfig
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.network.entity.Language
import com.cyvarel.ngbt.android.app.network.entity.MeasurementUnitType
import com.cyvarel.ngbt.android.app.network.entity.Procedure
import com.cyvarel.ngbt.android.app.network.entity.StateEntity
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationVisibilityModel
import java.io.Serializable
import java.util.Date

/**
 * Serializable allows the object to be written with Java serialization. Each non-null nested value
 * must also be serializable, or writing throws NotSerializableException.
 */
data class RegistrationStepThreeEntity(

        @JsonProperty("Countries")
        var countries: List<Country> = listOf(),

        @JsonProperty("AvailableProcedures")
        var procedures: List<Procedure> = listOf(),

        @JsonProperty("States")
        var stateList: List<StateEntity> = listOf(),

        @JsonProperty("ProcedureMinDate")
        @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "en_US", pattern = BuildConfig.DATE_PATTERN, timezone = "UTC")
        var procedureMinDate: Date? = null,

        @JsonProperty("ProgramDate")
        @JsonFormat(shape = JsonFormat.Shape.STRING, locale = "en_US", pattern = BuildConfig.DATE_PATTERN, timezone = "UTC")
        var programDate: Date? = null,

        @JsonProperty("MeasurementType")
        var measurementUnitType: MeasurementUnitType? = null,

        @JsonProperty("Language")
        val language: Language = Language.English,

        @JsonProperty("PackageDependsOnProcedureDate")
        var isRequiredProcedureDate : Boolean = false,

        @JsonProperty("AvailableLanguages")
        var availableLanguages : List<Language> = listOf(),

        @JsonProperty("PersonalInformationVisibilityModel")
        var registrationVisibilityModel : RegistrationVisibilityModel? = null

) : Serializable
