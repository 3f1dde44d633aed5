/*
 * Drives the phone-number section used by both registration and profile setup inside a real
 * LauncherActivity under Robolectric. Each fragment comes from newInstance, given either step-four
 * registration data or profile data, and is reopened from its arguments only. It is then checked
 * through its views, its validation methods and updateDataForUpload, which copies the entered
 * numbers into a step-four or profile request. Cases cover a plain mobile number, a primary home
 * number, a blank or malformed primary number, and a hidden section.
 */
package com.cyvarel.ngbt.android.app.registration

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.cyvarel.ngbt.android.app.LauncherActivity
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.constants.ApplicationConstants
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.network.entity.registration.RegistrationStepThreeEntity
import com.cyvarel.ngbt.android.app.network.entity.requestModel.profilesetup.ProfileSetupRequest
import com.cyvarel.ngbt.android.app.network.entity.requestModel.registration.RegistrationStepFourRequest
import com.cyvarel.ngbt.android.app.registration.profilesetup.ProfileDataEntity
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationStep4Data
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationVisibilityModel
import com.cyvarel.ngbt.android.app.registration.step4.RequiredField
import com.cyvarel.ngbt.android.app.registration.step4.phones.RegistrationPhonesInformationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegistrationPhonesInformationFragmentTest {

    private val uk = Country("+44")

    /**
     * Passes only the fragment's class name and arguments to the activity, which creates its own
     * instance in R.id.container. The instance given here is dropped, so newInstance must put all
     * its state into the arguments. setup() takes the activity through its lifecycle so the view
     * exists on return.
     */
    private fun open(fragment: RegistrationPhonesInformationFragment): RegistrationPhonesInformationFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(ApplicationConstants.EXTRA_FRAGMENT_NAME, RegistrationPhonesInformationFragment::class.java.name)
            .putExtra(ApplicationConstants.EXTRA_FRAGMENT_ARGS, fragment.arguments)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as RegistrationPhonesInformationFragment
    }

    /**
     * Reads a view's current text as a plain string.
     */
    private fun RegistrationPhonesInformationFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun RegistrationPhonesInformationFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    @Test
    fun stepFourDataTakesAMobileNumberAndFillsTheRequest() {
        val fragment = open(RegistrationPhonesInformationFragment.newInstance(
            RegistrationStep4Data(RegistrationStepThreeEntity(countries = listOf(uk)))))
        // One country fills both code fields with its phone code, and both number fields start
        // empty.
        assertEquals(listOf("+44", "+44", "", ""), listOf(R.id.mobileCode, R.id.homeCode, R.id.mobilePhone, R.id.homePhone).map { fragment.text(it) })

        fragment.type(R.id.mobilePhone, "7700 900123")
        // The request is filled from the fields as they stand, so typing must come first.
        val request = RegistrationStepFourRequest().also { fragment.updateDataForUpload(it) }

        assertTrue(fragment.isEnteredDataValid())
        assertEquals(emptyList<RequiredField>(), fragment.getInvalidRequiredFields())
        // The number is passed on with its space kept. With no home number, the home field stays
        // null and home is not primary.
        assertEquals(Triple("7700 900123", null, false), Triple(request.mobilePhoneNumber, request.homePhoneNumber, request.homePhoneNumberPrimary))
    }

    @Test
    fun profileDataWithAHomePrimaryFillsBothRequestsAndAPickedCountrySetsBothCodes() {
        val fragment = open(RegistrationPhonesInformationFragment.newInstance(ProfileDataEntity(listOf(uk), uk,
            mobilePhoneNumber = "7700 900123", homePhoneNumber = "020 7946 0000", isHomePhoneNumberPrimary = true)))
        // isHomePhoneNumberPrimary selects the home radio button when the view opens.
        assertTrue(fragment.requireView().findViewById<RadioButton>(R.id.homePrimary).isChecked)

        val profile = ProfileSetupRequest().also { fragment.updateDataForUpload(it) }
        // Both request types receive the same numbers and the same primary flag.
        val stepFour = RegistrationStepFourRequest().also { fragment.updateDataForUpload(it) }
        assertEquals(Triple("7700 900123", "020 7946 0000", true), Triple(profile.mobilePhoneNumber, profile.homePhoneNumber, profile.isHomePhoneNumberPrimary))
        assertTrue(stepFour.homePhoneNumberPrimary)

        // Picking a country rewrites both code fields, not only the mobile one.
        fragment.updatePhonesCountryCode(Country("+351"))
        assertEquals("+351" to "+351", fragment.text(R.id.mobileCode) to fragment.text(R.id.homeCode))
    }

    @Test
    fun aBlankOrInvalidPrimaryNumberIsReportedAsPhone() {
        val fragment = open(RegistrationPhonesInformationFragment.newInstance(ProfileDataEntity(listOf(uk), uk,
            mobilePhoneNumber = "7700 900123", isHomePhoneNumberPrimary = true)))

        // The home number is primary but empty, so a filled mobile number does not make the data
        // valid.
        assertFalse(fragment.isEnteredDataValid())
        assertEquals(listOf(RequiredField.PHONE), fragment.getInvalidRequiredFields())
        // A malformed primary number is reported as the same PHONE field as a missing one.
        fragment.type(R.id.homePhone, "not a phone")
        assertEquals(listOf(RequiredField.PHONE), fragment.getInvalidRequiredFields())
    }

    @Test
    fun aHiddenAddressSectionIsGoneAndValid() {
        val fragment = open(RegistrationPhonesInformationFragment.newInstance(ProfileDataEntity(listOf(uk),
            registrationVisibilityModel = RegistrationVisibilityModel(isHideAddressSection = true))))
        // The request is pre-filled so the test can see what a hidden section writes over.
        val request = ProfileSetupRequest().apply { mobilePhoneNumber = "7700 900123"; isHomePhoneNumberPrimary = true }
        fragment.updateDataForUpload(request)

        // The whole fragment view is GONE and it validates with no numbers. Updating keeps the
        // request's mobile number but sets home primary to false.
        assertEquals(View.GONE, fragment.requireView().visibility)
        assertTrue(fragment.isEnteredDataValid())
        assertEquals("7700 900123" to false, request.mobilePhoneNumber to request.isHomePhoneNumberPrimary)
    }
}
