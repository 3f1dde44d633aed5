/*
 * Keeps one patient's settings in local preferences. saveEntity splits the incoming
 * PatientSettings: the settings entity goes through the secure save path, the state, country and
 * time-zone lists are stored as plain JSON, and the patient id, steps source and measurement unit
 * name are saved too. The readers rebuild values from those stores, such as settings and the phone
 * number from the secure copy and countries from the plain copy. The steps source is read through
 * a key built from the saved patient id.
 */
package com.cyvarel.ngbt.android.app.preference

import android.content.Context
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.network.entity.MeasurementUnitType
import com.cyvarel.ngbt.android.app.network.entity.PatientSettings
import com.cyvarel.ngbt.android.app.network.entity.SettingsEntity
import com.cyvarel.ngbt.android.app.network.entity.StepsSourceType
import com.cyvarel.ngbt.android.app.utils.cryptography.Cryptography
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PatientSettingsPreference @Inject constructor(context: Context,
                                                    jsonMapper: JsonMapper,
                                                    cryptography: Cryptography) : BaseSecurePreference(context, jsonMapper, cryptography) {
    fun saveEntity(patientSettings: PatientSettings?) {
        patientSettings?.let {
            saveSettingsSecurely(it.settings)
            // Copy only the three lists and leave settings unset, so the plain JSON never holds
            // the settings entity that was just stored securely.
            PatientSettings().apply {
                stateList = it.stateList
                countryList = it.countryList
                timeZoneList = it.timeZoneList
            }.also {
                saveData(USER_PREFERENCES, PATIENT_SETTINGS_ENTITY_JSON, it)
            }
            // This must run before the steps-source check below, which reads patientId back from
            // storage to find the source saved earlier.
            savePatientId(it.settings?.id)
            saveStepsSourceWithPreviousCheck(it.settings)
            saveString(USER_PREFERENCES, MEASUREMENT_UNIT_TYPE, it.settings?.measurementUnitType?.name)
        }
    }

    // A saved Google Fit source is kept when the server reports the mobile pedometer
    private fun saveStepsSourceWithPreviousCheck(settings: SettingsEntity?) {
        val savedStepsSourcesType = patientId?.let { getStepsSourceType(it) }
        val currentStepsSourceType = settings?.stepsSource
        // Example: a saved GOOGLE_FIT_PEDOMETER with an incoming MOBILE_PEDOMETER skips the write;
        // any other pair, including a first save with nothing stored, overwrites.
        if (savedStepsSourcesType != StepsSourceType.GOOGLE_FIT_PEDOMETER || currentStepsSourceType != StepsSourceType.MOBILE_PEDOMETER) {
            saveStepsSourceType(settings)
        }
    }

    private fun savePatientId(patientId: String?) {
        saveString(USER_PREFERENCES, SETTINGS_PATIENT_ID, patientId)
    }

    private val patientId: String?
        get() = getString(USER_PREFERENCES, SETTINGS_PATIENT_ID)

    fun saveStepsSourceType(settings: SettingsEntity?) {
        // The key is SETTINGS_STEPS_SOURCE followed by the settings id, so each patient keeps its
        // own source in LONG_LIVE_USER_PREFERENCES; the stored value is the enum name.
        saveString(LONG_LIVE_USER_PREFERENCES,
                "$SETTINGS_STEPS_SOURCE${settings?.id}",
                settings?.stepsSource?.name)
    }

    val patientSettings: PatientSettings?
        get() = getData(USER_PREFERENCES, PATIENT_SETTINGS_ENTITY_JSON)

    val settings: SettingsEntity?
        get() = getDataSecurely(USER_PREFERENCES, SETTINGS_ENTITY_JSON)

    val patientPrimaryPhoneNumber: String?
        get() = settings?.let { entity ->
            if (entity.isHomePhoneNumberPrimary) {
                entity.homePhoneNumber
            } else entity.mobilePhoneNumber
        }

    val stepsSourceType: StepsSourceType?
        get() = patientId?.let { getStepsSourceType(it) }

    // Falls back to the legacy key that was not bound to a patient
    fun getStepsSourceType(patientId: String): StepsSourceType? {
        // valueOf throws IllegalArgumentException if the stored name matches no StepsSourceType
        // constant.
        return (getString(LONG_LIVE_USER_PREFERENCES, "$SETTINGS_STEPS_SOURCE$patientId")
                ?: getString(USER_PREFERENCES, SETTINGS_STEPS_SOURCE))?.let { StepsSourceType.valueOf(it) }
    }

    val countryList: List<Country>
        get() = patientSettings?.countryList ?: listOf()

    fun hasAdditionalLanguages(): Boolean {
        // Comparing to true makes a null settings entity or a null language list count as false.
        return settings?.additionalLanguages?.isNotEmpty() == true
    }

    val registrationDate: Date?
        get() = settings?.registrationDate

    private fun saveSettingsSecurely(settingsEntity: SettingsEntity?) {
        saveDataSecurely(USER_PREFERENCES, SETTINGS_ENTITY_JSON, settingsEntity)
    }

    fun getMeasurementUnitType(): MeasurementUnitType {
        // A missing or empty value falls back to IMPERIAL, and an unknown name throws from valueOf.
        return getString(USER_PREFERENCES, MEASUREMENT_UNIT_TYPE)?.let {
            if (it.isEmpty()) {
                MeasurementUnitType.IMPERIAL
            } else {
                MeasurementUnitType.valueOf(it)
            }
        } ?: MeasurementUnitType.IMPERIAL
    }

    companion object {
        /**
         * USER_PREFERENCES holds the current patient's data, while LONG_LIVE_USER_PREFERENCES
         * holds the steps sources keyed per patient id.
         */
        private const val USER_PREFERENCES = "USER_PREFERENCES"
        private const val LONG_LIVE_USER_PREFERENCES = "LONG_LIVE_USER_PREFERENCES"
        private const val PATIENT_SETTINGS_ENTITY_JSON = "PATIENT_SETTINGS_ENTITY_JSON"
        private const val SETTINGS_ENTITY_JSON = "SETTINGS_ENTITY_JSON"
        private const val SETTINGS_PATIENT_ID = "SETTINGS_PATIENT_ID"
        private const val SETTINGS_STEPS_SOURCE = "SETTINGS_STEPS_SOURCE"
        private const val MEASUREMENT_UNIT_TYPE ="MEASUREMENT_UNIT_TYPE"
    }
}
