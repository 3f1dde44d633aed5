/*
 * Checks that the registration step-three and step-four server responses parse from JSON with
 * their time offsets and defaults. It also checks that a step-three entity comes back equal after
 * Java serialization inside a Bundle that is written to a Parcel and read back.
 */
package com.cyvarel.ngbt.android.app.network

import android.os.Bundle
import android.os.Parcel
import androidx.core.os.bundleOf
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.network.entity.Language
import com.cyvarel.ngbt.android.app.network.entity.MeasurementUnitType
import com.cyvarel.ngbt.android.app.network.entity.registration.RegistrationStepFourEntity
import com.cyvarel.ngbt.android.app.network.entity.registration.RegistrationStepThreeEntity
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationVisibilityModel
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ServerEntitiesTest {

    @Test
    fun stepThreeResponseIsReadWithItsDatesAndDefaults() {
        // The Country JSON also has a name, but the expected Country carries only its phone code.
        // The language and measurement type map by enum constant name, and the absent lists and
        // boolean are expected as empty lists and false.
        val entity = JsonMapper().readValue("""{"Countries":[{"PhoneCode":"+44","Name":"United Kingdom"}],
            "ProcedureMinDate":"2024-03-15T10:30 +0000","ProgramDate":"2024-04-01T08:00 +0100","Language":"Portuguese",
            "MeasurementType":"BRITISH","PersonalInformationVisibilityModel":{"IsHideAddressSection":true}}""",
            RegistrationStepThreeEntity::class.java)

        // Each time string carries a numeric offset, and the expected values show it is applied:
        // 08:00 at +0100 must become 07:00 UTC.
        assertEquals(RegistrationStepThreeEntity(listOf(Country("+44")), listOf(), listOf(),
            Date.from(Instant.parse("2024-03-15T10:30:00Z")), Date.from(Instant.parse("2024-04-01T07:00:00Z")),
            MeasurementUnitType.BRITISH, Language.Portuguese, false, listOf(), RegistrationVisibilityModel(true)), entity)
        // An empty object must equal the no-argument constructor, so every missing field falls
        // back to its constructor default.
        assertEquals(RegistrationStepThreeEntity(), JsonMapper().readValue("{}", RegistrationStepThreeEntity::class.java))
        // A step-four response with RegistrationCompleted true and one habit must report
        // isSuccess.
        assertTrue(JsonMapper().readValue("""{"RegistrationCompleted":true,"Habits":[{"Id":1}]}""",
            RegistrationStepFourEntity::class.java).isSuccess)
    }

    @Test
    fun stepThreeEntitySurvivesJavaSerializationInABundle() {
        val entity = RegistrationStepThreeEntity(countries = listOf(Country("+44")), programDate = Date(1_700_000_000_000),
            availableLanguages = listOf(Language.English), registrationVisibilityModel = RegistrationVisibilityModel(true))
        val parcel = Parcel.obtain()
        bundleOf("entity" to entity).writeToParcel(parcel, 0)
        // Writing leaves the parcel position at the end; rewinding to 0 lets the Bundle creator
        // read from the start.
        parcel.setDataPosition(0)

        // For equality after unparcelling, the entity and its date, countries, languages and
        // visibility model must all serialize and deserialize without loss.
        @Suppress("DEPRECATION")
        assertEquals(entity, Bundle.CREATOR.createFromParcel(parcel).getSerializable("entity"))
    }
}
