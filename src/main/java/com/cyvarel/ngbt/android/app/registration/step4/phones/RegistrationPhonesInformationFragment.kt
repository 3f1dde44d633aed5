/*
 * Shows and collects the phone-number section of a registration or profile-setup screen. On view
 * creation it reads one of three serializable arguments, turns it into a PhoneModel through
 * PhoneUtils, and keeps any visibility model the data carries. It then either hides its whole view
 * or builds a PhonesInformationViewHolder from that model. Validation and both upload methods read
 * back from that view holder, so they only carry entered data after onViewCreated has run with
 * usable arguments. Without a view holder, the phone numbers upload as null and the primary flag
 * as false.
 */
package com.cyvarel.ngbt.android.app.registration.step4.phones

import android.os.Bundle
import android.view.View

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.account.contact.phones.PhonesInformationViewHolder
import com.cyvarel.ngbt.android.app.enums.PhoneType
import com.cyvarel.ngbt.android.app.extensions.makeGone
import com.cyvarel.ngbt.android.app.extensions.toBundle
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.network.entity.requestModel.profilesetup.ProfileSetupRequest
import com.cyvarel.ngbt.android.app.network.entity.requestModel.registration.RegistrationStepFourRequest
import com.cyvarel.ngbt.android.app.registration.profilesetup.ProfileChildCallback
import com.cyvarel.ngbt.android.app.registration.profilesetup.ProfileDataEntity
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationStep4Data
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationStep4ReducedData
import com.cyvarel.ngbt.android.app.registration.step4.RegistrationVisibilityModel
import com.cyvarel.ngbt.android.app.registration.step4.RequiredField
import com.cyvarel.ngbt.android.app.registration.step4.base.BaseRegistrationChildFragment
import com.cyvarel.ngbt.android.app.utils.FragmentUtils
import com.cyvarel.ngbt.android.app.utils.PhoneUtils

class RegistrationPhonesInformationFragment : BaseRegistrationChildFragment(), ProfileChildCallback {

    override val layoutRes = R.layout.fragment_phones_information

    /**
     * Created only when the section is shown. It stays null if no argument matches, the argument
     * is null, or the section is hidden, and every reader allows for null.
     */
    private var viewHolder: PhonesInformationViewHolder? = null
    /**
     * Set only by the full step-4 and profile branches. The reduced-data branch leaves it null, so
     * the section then counts as shown.
     */
    private var visibilityModel: RegistrationVisibilityModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleRegistrationType()
    }

    private fun initViews(data: PhoneModel) {

        // The address-section flag also decides whether the phone section is shown.
        if (isAddressSectionHidden()) {
            view?.makeGone()
        } else {
            view?.let {
                viewHolder = PhonesInformationViewHolder(it, null)
                viewHolder?.initPhoneViews(data)
            }
        }
    }

    private fun handleRegistrationType() {
        // Keys are checked in this order and the first present one wins. Both factories below set
        // exactly one key, and neither sets the reduced-data key.
        val phoneModel = when {
            arguments?.containsKey("REGISTRATION_STEP_4_DATA_EXTRA_KEY") == true -> {
                val data = FragmentUtils.getSerializableArg(this, "REGISTRATION_STEP_4_DATA_EXTRA_KEY") as RegistrationStep4Data?
                data?.let {
                    visibilityModel = it.patientEntity.registrationVisibilityModel
                    PhoneUtils.getPhoneModel(it)
                }
            }
            arguments?.containsKey("REGISTRATION_STEP_4_REDUCED_DATA_EXTRA_KEY") == true -> {
                val data = FragmentUtils.getSerializableArg(this, "REGISTRATION_STEP_4_REDUCED_DATA_EXTRA_KEY") as RegistrationStep4ReducedData?
                data?.let { PhoneUtils.getPhoneModel(it) }
            }
            arguments?.containsKey("REGISTRATION_PROFILE_EXTRA_KEY") == true -> {
                val data = FragmentUtils.getSerializableArg(this, "REGISTRATION_PROFILE_EXTRA_KEY") as ProfileDataEntity?
                data?.let {
                    visibilityModel = it.registrationVisibilityModel
                    PhoneUtils.getPhoneModel(it)
                }
            }
            else -> null
        }
        // A null model skips view setup, so viewHolder stays null.
        phoneModel?.let { initViews(it) }
    }

    override fun isEnteredDataValid(): Boolean {
        // A hidden section always passes. A shown section with no view holder fails.
        return if (isAddressSectionHidden()) true
        else viewHolder?.isPrimaryPhoneValid() ?: false
    }

    private fun isAddressSectionHidden(): Boolean {
        return visibilityModel?.isHideAddressSection == true
    }

    override fun getInvalidRequiredFields(): Collection<RequiredField> {
        val result = mutableListOf<RequiredField?>()
        // Here a null view holder counts as valid because null != false, so the list comes back
        // empty. The hidden flag is not consulted.
        result.add(if (viewHolder?.isPrimaryPhoneValid() != false) null else RequiredField.PHONE)
        return result.filterNotNull()
    }

    override fun updateDataForUpload(request: RegistrationStepFourRequest) {
        request.mobilePhoneNumber = viewHolder?.mobilePhoneNumber
        request.homePhoneNumber = viewHolder?.homePhoneNumber
        // A null view holder makes this comparison false, so mobile stays primary.
        request.homePhoneNumberPrimary = viewHolder?.getPrimaryPhoneType() == PhoneType.HOME
    }

    override fun updateDataForUpload(request: ProfileSetupRequest) {
        // When hidden, only the primary flag is forced to false. The request's phone-number fields
        // are left as they already were.
        if (isAddressSectionHidden()) {
            request.isHomePhoneNumberPrimary = false
        } else {
            request.mobilePhoneNumber = viewHolder?.mobilePhoneNumber
            request.homePhoneNumber = viewHolder?.homePhoneNumber
            request.isHomePhoneNumberPrimary = viewHolder?.getPrimaryPhoneType() == PhoneType.HOME
        }
    }

    fun updatePhonesCountryCode(selectedCountry: Country) {
        // The same country is applied to both the home and the mobile code.
        viewHolder?.updatePhoneCodes(selectedCountry, selectedCountry)
    }

    /**
     * Each factory stores its data under the one key that its branch in handleRegistrationType
     * reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(data: RegistrationStep4Data) =
            RegistrationPhonesInformationFragment()
                .apply {
                    arguments = data.toBundle("REGISTRATION_STEP_4_DATA_EXTRA_KEY")
                }

        @JvmStatic
        fun newInstance(data: ProfileDataEntity) =
            RegistrationPhonesInformationFragment()
                .apply {
                    arguments = data.toBundle("REGISTRATION_PROFILE_EXTRA_KEY")
                }
    }
}
