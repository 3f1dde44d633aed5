/*
 * Validates one or two weight inputs and writes each verdict straight onto its field. Running a
 * check therefore also changes what the user sees. Call configureWeightInputFields once, then call
 * whichever check suits the units: the plain one, or the British one when poundsField is set.
 */
package com.cyvarel.ngbt.android.app.utils.validation

import android.content.Context
import android.text.InputType
import androidx.annotation.StringRes
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.utils.DecimalUtils
import com.cyvarel.ngbt.android.app.utils.MeasurementUnitUtils
import com.cyvarel.ngbt.android.app.view.validation.content.EditTextValidationView

/**
 * Checks weight fields and shows each field's error on it. [weightField] holds pounds, or stones
 * when [poundsField] is given (British units). An empty weight field is an error when
 * [isRequired]; an empty pounds field counts as 0.
 */
class WeightFieldsValidator(
    private val context: Context,
    private val weightField: EditTextValidationView?,
    private val poundsField: EditTextValidationView?,
    private val isRequired: Boolean
) {

    fun configureWeightInputFields() {
        val decimal = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // When a pounds field exists, the weight field holds stones and accepts whole numbers
        // only. The pounds field, or a lone weight field, accepts decimals.
        weightField?.editText?.inputType = if (poundsField == null) decimal else InputType.TYPE_CLASS_NUMBER
        poundsField?.editText?.inputType = decimal
    }

    /**
     * The valid range is (0, 1000] pounds. For example, 0 or 1200 fails with error_weight_invalid.
     */
    fun isCurrentWeightValid(): Boolean =
        validate(weightField, isRequired, R.string.error_weight_invalid) { it > 0 && it <= MAX_POUNDS }

    /**
     * Both fields are validated before the results are combined, so each field shows its own error
     * even when the other field also fails.
     */
    fun isCurrentBritishWeightValid(): Boolean {
        val isStonesValid =
            validate(weightField, isRequired, R.string.error_weight_invalid) { it > 0 && it <= MAX_STONES }
        val isPoundsValid =
            validate(poundsField, false, R.string.error_pounds_invalid) { it >= 0 && it < MeasurementUnitUtils.POUNDS_IN_STONE }
        return isStonesValid && isPoundsValid
    }

    private fun validate(
        field: EditTextValidationView?,
        isFieldRequired: Boolean,
        @StringRes invalidMessage: Int,
        isValueValid: (Double) -> Boolean
    ): Boolean {
        val error = when {
            // Blankness is checked before the range. A blank required field gets
            // error_weight_required, whatever invalidMessage was passed. A null field also counts
            // as blank.
            field?.editText?.text.isNullOrBlank() ->
                if (isFieldRequired) R.string.error_weight_required else null
            // Text that does not parse reads as 0.0. Every check here rejects that value except
            // the optional pounds check.
            !isValueValid(DecimalUtils.parseDoubleValue(field?.editText)) -> invalidMessage
            else -> null
        }
        // A null error clears any earlier message on the field.
        field?.showError(error?.let { context.getString(it) })
        return error == null
    }

    companion object {
        private const val MAX_POUNDS = 1000.0
        private const val MAX_STONES = 70.0
    }
}
