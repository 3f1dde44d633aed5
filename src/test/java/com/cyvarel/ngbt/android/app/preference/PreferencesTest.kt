/*
 * Exercises the patient settings store and the app flags store on Robolectric's SharedPreferences.
 * Patient settings are saved as one entity and read back through a fresh store instance, so every
 * check reflects what was persisted rather than in-memory state. The raw USER_PREFERENCES file is
 * also inspected for plain values. Separate tests cover the steps-source merge rule, a legacy key
 * and defaults, and the app flags store as it is set, read and cleared group by group.
 */
package com.cyvarel.ngbt.android.app.preference

import android.content.Context
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.network.entity.Language
import com.cyvarel.ngbt.android.app.network.entity.MeasurementUnitType
import com.cyvarel.ngbt.android.app.network.entity.PatientSettings
import com.cyvarel.ngbt.android.app.network.entity.SettingsEntity
import com.cyvarel.ngbt.android.app.network.entity.StateEntity
import com.cyvarel.ngbt.android.app.network.entity.StepsSourceType
import com.cyvarel.ngbt.android.app.utils.cryptography.Cryptography
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each call builds a new instance with the real mapper and Cryptography, so reads go through
     * storage rather than through an object that was already loaded.
     */
    private fun patientPreference() = PatientSettingsPreference(app, JsonMapper(), Cryptography(app))
    /**
     * Wraps the settings in an otherwise empty PatientSettings, so each call changes only what
     * saveEntity takes from settings.
     */
    private fun saveSettings(settings: SettingsEntity) = patientPreference().saveEntity(PatientSettings().apply { this.settings = settings })

    @Test
    fun patientSettingsAreSavedEncryptedAndReadBack() {
        val settings = SettingsEntity("42", StepsSourceType.MOBILE_PEDOMETER, MeasurementUnitType.BRITISH, "07700 900123",
            "020 7946 0000", true, listOf(Language.Portuguese), Date(1_700_000_000_000))
        patientPreference().saveEntity(PatientSettings().apply {
            this.settings = settings
            countryList = listOf(Country("+44"))
            stateList = listOf(StateEntity())
            timeZoneList = listOf("Europe/London")
        })

        val read = patientPreference()
        assertEquals(settings, read.settings)
        assertEquals(listOf(Country("+44")), read.countryList)
        assertEquals(listOf("Europe/London"), read.patientSettings!!.timeZoneList)
        // Settings are stored apart from the rest of PatientSettings: the entity read back has
        // null settings while its lists survive.
        assertEquals(null, read.patientSettings!!.settings)
        // With the sixth constructor argument true, the primary number read back is the second
        // phone rather than the first.
        assertEquals("020 7946 0000", read.patientPrimaryPhoneNumber)
        assertEquals(MeasurementUnitType.BRITISH, read.getMeasurementUnitType())
        assertEquals(StepsSourceType.MOBILE_PEDOMETER, read.stepsSourceType)
        // One saved language is enough to make hasAdditionalLanguages true.
        assertEquals(true to Date(1_700_000_000_000), read.hasAdditionalLanguages() to read.registrationDate)
        val stored = app.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).all.values.joinToString()
        // Neither the digits of the first phone nor a JSON key name may appear in any stored
        // value, so the settings must reach the file encrypted. The joined values serve as the
        // failure message.
        assertFalse(stored, stored.contains("07700") || stored.contains("RegistrationDate"))
    }

    @Test
    fun aSavedGoogleFitSourceSurvivesOnlyAServerMobilePedometer() {
        // For the same patient id, a stored GOOGLE_FIT_PEDOMETER outlasts a later save of
        // MOBILE_PEDOMETER.
        saveSettings(SettingsEntity("42", StepsSourceType.GOOGLE_FIT_PEDOMETER))
        saveSettings(SettingsEntity("42", StepsSourceType.MOBILE_PEDOMETER))
        assertEquals(StepsSourceType.GOOGLE_FIT_PEDOMETER, patientPreference().stepsSourceType)

        // For a new id, MOBILE then GOOGLE_FIT ends on GOOGLE_FIT, and a later null source clears
        // the value to null.
        saveSettings(SettingsEntity("43", StepsSourceType.MOBILE_PEDOMETER))
        saveSettings(SettingsEntity("43", StepsSourceType.GOOGLE_FIT_PEDOMETER))
        assertEquals(StepsSourceType.GOOGLE_FIT_PEDOMETER, patientPreference().stepsSourceType)
        saveSettings(SettingsEntity("43", null))
        assertEquals(null, patientPreference().stepsSourceType)
    }

    @Test
    fun theLegacyStepsSourceKeyAndTheImperialDefaultAreRead() {
        // Writes only the old single key straight into the file, with no patient settings saved.
        app.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("SETTINGS_STEPS_SOURCE", "GOOGLE_FIT_PEDOMETER").commit()

        // Id 99 has no saved settings, so its source comes from the legacy key. With no settings
        // at all, the unit type defaults to IMPERIAL.
        assertEquals(StepsSourceType.GOOGLE_FIT_PEDOMETER, patientPreference().getStepsSourceType("99"))
        assertEquals(MeasurementUnitType.IMPERIAL, patientPreference().getMeasurementUnitType())
    }

    @Test
    fun appFlagsAreKeptAndEachClearWipesItsOwnFileOnly() {
        val preference = SettingsPreference(app, JsonMapper())
        // Reads all fifteen flags in a fixed order so each assertion compares the whole store at
        // once. The last three default to null, not to an empty string.
        fun read() = with(preference) {
            listOf(getSkipForceUpdateCount(), getLastSkippedVersion(), isEasyUpdateShown(), isAccessDeniedSkipped(),
                isInRegistration(), isInSettings(), isNeedRedirectToSteps(), isNeedRedirectToMessenger(), getRecipeId(),
                getPdfId(), getVideoFileId(), getFitBitStatus(), getFitbitNavigation(), getLibraryCategory(), getLibrarySubCategory())
        }
        assertEquals(listOf(0, "", false, false, false, false, false, false, "", "", "", false, null, null, null), read())
        with(preference) {
            setSkipForceUpdateCount(3); setSkippedVersion("4.28"); setEasyForceUpdateShown(true); setAccessDeniedSkipped(true)
            setInRegistration(true); setInSettings(true); setNeedRedirectToSteps(true); setNeedRedirectToMessenger(true)
            setRecipeId("r1"); setPdfId("p1"); setVideoFileId("v1"); setFitBitStatus("TRUE"); setFitbitNavigation("steps")
            saveLibraryCategory("videos"); saveLibrarySubCategory("recipes")
        }
        // These are the last nine values, which neither clear call touches.
        val branchAndFitbit = listOf(true, true, "r1", "p1", "v1", true, "steps", "videos", "recipes")
        assertEquals(listOf(3, "4.28", true, true, true, true) + branchAndFitbit, read())

        // clearPreferences resets only the access-denied, in-registration and in-settings flags;
        // the update values survive.
        preference.clearPreferences()
        assertEquals(listOf(3, "4.28", true, false, false, false) + branchAndFitbit, read())
        // clearVersionPreference resets the skip count, the skipped version and the easy-update
        // flag.
        preference.clearVersionPreference()
        assertEquals(listOf(0, "", false, false, false, false) + branchAndFitbit, read())
        // The Fitbit status is kept as a string: TRUE reads as true, while yes reads as false.
        preference.setFitBitStatus("yes")
        assertFalse(preference.getFitBitStatus())
    }
}
