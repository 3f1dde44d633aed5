/*
 * Looks up the contact form's phone views once and then reads and writes them directly.
 * initPhoneViews fills the fields, code labels and primary choice from a PhoneModel, and attaches
 * the change listeners only after that, so the initial fill does not call onPhonesChanged. Callers
 * read the trimmed number getters and getPrimaryPhoneType, and isPrimaryPhoneValid checks only the
 * number of the chosen type.
 */
package com.cyvarel.ngbt.android.app.account.contact.phones

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.enums.PhoneType
import com.cyvarel.ngbt.android.app.network.entity.Country
import com.cyvarel.ngbt.android.app.registration.step4.phones.PhoneModel

/**
 * The mobile and home numbers with their dialling codes, and the choice of the primary one.
 * [onPhonesChanged] runs whenever a number or the primary choice changes.
 */
class PhonesInformationViewHolder(view: View, private val onPhonesChanged: (() -> Unit)?) {

    private val mobileCode: TextView = view.findViewById(R.id.mobileCode)
    private val homeCode: TextView = view.findViewById(R.id.homeCode)
    private val mobilePhone: EditText = view.findViewById(R.id.mobilePhone)
    private val homePhone: EditText = view.findViewById(R.id.homePhone)
    private val primaryPhoneGroup: RadioGroup = view.findViewById(R.id.primaryPhoneGroup)
    private val homePrimary: RadioButton = view.findViewById(R.id.homePrimary)
    private val mobilePrimary: RadioButton = view.findViewById(R.id.mobilePrimary)

    /**
     * Returns the trimmed text, or null when the field is blank, so "  " gives null and " 555 "
     * gives "555".
     */
    val mobilePhoneNumber: String?
        get() = mobilePhone.text.toString().trim().ifEmpty { null }

    val homePhoneNumber: String?
        get() = homePhone.text.toString().trim().ifEmpty { null }

    fun initPhoneViews(data: PhoneModel) {
        mobilePhone.setText(data.mobilePhoneNumber)
        homePhone.setText(data.homePhoneNumber)
        // Passes the home country first and the mobile country second, in the parameter order of
        // updatePhoneCodes.
        updatePhoneCodes(data.homeCode, data.mobileCode)
        (if (data.primaryPhoneType == PhoneType.HOME) homePrimary else mobilePrimary).isChecked = true

        // Registered after the setText calls above, so the prefilled values do not count as a
        // change.
        mobilePhone.doAfterTextChanged { onPhonesChanged?.invoke() }
        homePhone.doAfterTextChanged { onPhonesChanged?.invoke() }
        primaryPhoneGroup.setOnCheckedChangeListener { _, _ -> onPhonesChanged?.invoke() }
    }

    /**
     * A null country leaves its label empty.
     */
    fun updatePhoneCodes(homeCountry: Country?, mobileCountry: Country?) {
        homeCode.text = homeCountry?.phoneCode
        mobileCode.text = mobileCountry?.phoneCode
    }

    /**
     * Returns MOBILE whenever the home button is not checked, including when neither button is
     * checked.
     */
    fun getPrimaryPhoneType(): PhoneType = if (homePrimary.isChecked) PhoneType.HOME else PhoneType.MOBILE

    /**
     * The primary number is given and is a phone number.
     */
    fun isPrimaryPhoneValid(): Boolean {
        val number = if (getPrimaryPhoneType() == PhoneType.HOME) homePhoneNumber else mobilePhoneNumber
        // A blank field gives null and fails before the pattern runs, and the other field is never
        // checked.
        return number != null && Patterns.PHONE.matcher(number).matches()
    }
}
