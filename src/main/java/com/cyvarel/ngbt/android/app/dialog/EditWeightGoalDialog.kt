/*
 * Shows a dialog for editing the user's weight goal: the goal weight and the goal date.
 * getInstance stores the current weight, goal weight and parsed goal date in the arguments. After
 * the views are bound, initData reads those arguments back and displays them. Text watchers on the
 * weight fields and on the date label re-run validatePositiveButton, so Save stays enabled only
 * while the entered weight is valid and a date is shown. Both the date picker and the Save click
 * write into the public newGoal pair; Save also fills in the weight, converting stones and pounds
 * when British units apply.
 */
package com.cyvarel.ngbt.android.app.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.cyvarel.ngbt.android.app.BuildConfig
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.dialog.date.DialogDatePicker
import com.cyvarel.ngbt.android.app.diary.stats.model.StatisticsModel
import com.cyvarel.ngbt.android.app.extensions.addTextChangedListener
import com.cyvarel.ngbt.android.app.extensions.isToday
import com.cyvarel.ngbt.android.app.extensions.setOnSingleClickListener
import com.cyvarel.ngbt.android.app.extensions.toCalendar
import com.cyvarel.ngbt.android.app.utils.DecimalUtils
import com.cyvarel.ngbt.android.app.utils.MeasurementUnitUtils
import com.cyvarel.ngbt.android.app.utils.date.DateFormatHelper
import com.cyvarel.ngbt.android.app.utils.date.DatePatternType
import com.cyvarel.ngbt.android.app.utils.validation.WeightFieldsValidator
import com.cyvarel.ngbt.android.app.view.validation.content.EditTextValidationView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditWeightGoalDialog : BaseStyledDialog() {

    private var weightDate: TextView? = null

    private var newWeight: EditTextValidationView? = null

    private var currentWeight: TextView? = null

    private var currentGoalWeight: TextView? = null

    private var pounds: EditTextValidationView? = null

    /**
     * Holds the entered weight and the goal date formatted with BuildConfig.DATE_PATTERN. It
     * starts as 0.0 and an empty string. The date picker replaces only the second element; the
     * Save click replaces both.
     */
    var newGoal = Pair(0.0, "")

    /**
     * These keys are instance properties, but getInstance can still use them because they are read
     * inside apply on the new dialog instance.
     */
    private val EXTRA_CURRENT_GOAL_WEIGHT = "EXTRA_CURRENT_GOAL_WEIGHT"
    private val EXTRA_CURRENT_WEIGHT = "EXTRA_CURRENT_WEIGHT"
    private val EXTRA_GOAL_DATE = "EXTRA_GOAL_DATE"

    private var currentWeightValue = 0.0
    private var currentGoalWeightValue = 0.0

    /**
     * The British layout is the one meant to supply the pounds field; in the other mode, pounds is
     * never read for the weight.
     */
    override fun getLayoutId(): Int = if (isBritishMeasurementUnit) {
        R.layout.dialog_edit_weight_goal_british
    } else {
        R.layout.dialog_edit_weight_goal
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val dateFormatter by lazy {
        DateFormatHelper(
            requireContext(),
            DatePatternType.NUMERIC_MONTH_DAY_YEAR
        )
    }

    private val isBritishMeasurementUnit by lazy {
        MeasurementUnitUtils.isBritishMeasurementUnit(requireContext())
    }

    /**
     * Defaults to now, then is replaced by the argument date in initData or by a date picked by
     * the user.
     */
    private var currentDateValue = Date()

    companion object {
        @JvmStatic
        fun getInstance(weightEntity: StatisticsModel): EditWeightGoalDialog {
            return EditWeightGoalDialog().apply {
                arguments = bundleOf(
                    EXTRA_CURRENT_WEIGHT to weightEntity.weightGoal.currentWeightValue,
                    EXTRA_CURRENT_GOAL_WEIGHT to weightEntity.weightGoal.desiredGoalWeight,
                    EXTRA_GOAL_DATE to weightEntity.weightGoal.desiredGoalDate?.let {
                        // Converts the stored date string into a Date, which bundleOf keeps as a
                        // Serializable. If the goal has no date, the key holds null and initData
                        // falls back to the current date.
                        SimpleDateFormat(
                            BuildConfig.DATE_PATTERN,
                            Locale.getDefault()
                        ).parse(it)
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs in onResume because the dialog window exists by then. Writing the attributes back
        // applies full width with content height.
        dialog?.window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClosableAfterCollapse(true)

        initViews()
        initData()
    }

    override fun onPositiveButtonClick(button: Button) {
        // In British mode, the main field holds stones and the pounds field holds the remaining
        // pounds. Both are combined into one weight value.
        val weight = if (!isBritishMeasurementUnit) {
            DecimalUtils.parseDoubleValue(newWeight?.editText)
        } else {
            val currentStones = DecimalUtils.parseDoubleValue(newWeight?.editText)
            val currentPounds = DecimalUtils.parseDoubleValue(pounds?.editText)
            MeasurementUnitUtils.getWeightInBritishPounds(currentStones, currentPounds)
        }
        // The date comes from currentDateValue, so a goal the user saves without opening the
        // picker keeps the date passed in, or today if none was passed.
        newGoal = newGoal.copy(
            first = weight,
            second = SimpleDateFormat(
                BuildConfig.DATE_PATTERN,
                Locale.getDefault()
            ).format(currentDateValue)
        )
        // newGoal is updated before the base click handling runs, so that handling already sees
        // the new values.
        super.onPositiveButtonClick(button)
    }

    override fun initViews(v: View) {
        super.initViews(v)
        weightDate = v.findViewById(R.id.weightDate)
        newWeight = v.findViewById(R.id.currentWeight)
        currentWeight = v.findViewById(R.id.currentWeightValueTextView)
        currentGoalWeight = v.findViewById(R.id.goalWeightValueTextView)
        pounds = v.findViewById(R.id.pounds)
    }

    private fun initViews() {
        getTitleText()?.setText(R.string.edit_weight_goal_header)
        initInputFields()
        initButtons()
    }

    private fun initData() {
        arguments?.let {
            currentWeightValue = it.getDouble(EXTRA_CURRENT_WEIGHT, 0.0)
            // A missing key, or a value that is not a Date, gives the current date.
            currentDateValue = it.getSerializable(EXTRA_GOAL_DATE) as? Date ?: Date()
            currentGoalWeightValue = it.getDouble(EXTRA_CURRENT_GOAL_WEIGHT, 0.0)
        }
        setWeightDataToViews()
    }

    private fun setWeightDataToViews() {
        weightDate?.text = dateFormatter.format(currentDateValue)
        if (MeasurementUnitUtils.isBritishMeasurementUnit(requireContext())) {
            currentWeight?.text =
                MeasurementUnitUtils.getBritishWeightString(requireContext(), currentWeightValue)

            currentGoalWeight?.text =
                MeasurementUnitUtils.getBritishWeightString(
                    requireContext(),
                    currentGoalWeightValue
                )
        } else {
            currentWeight?.text = DecimalUtils.roundDouble(currentWeightValue).toString()
            currentGoalWeight?.text = DecimalUtils.roundDouble(currentGoalWeightValue).toString()
        }
    }

    private fun initInputFields() {
        // Both validators get the same flag; only the British one is also given the pounds field
        // to check.
        val weightFieldsValidator = if (isBritishMeasurementUnit) {
            WeightFieldsValidator(
                requireContext(),
                newWeight,
                pounds,
                true
            )
        } else {
            WeightFieldsValidator(
                requireContext(),
                newWeight,
                null,
                true
            )
        }

        weightFieldsValidator.configureWeightInputFields()

        if (isBritishMeasurementUnit) {
            // The pounds field only affects validity in British mode, so it only gets a listener
            // there.
            pounds?.editText?.addTextChangedListener(onTextChanged = { _, _, _, _ ->
                validatePositiveButton(
                    weightFieldsValidator
                )
            })
        }

        newWeight?.editText?.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            validatePositiveButton(
                weightFieldsValidator
            )
        })

        // afterTextChanged passes the new text explicitly. The other callers rely on the default,
        // which reads weightDate at the moment of the call.
        weightDate?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                validatePositiveButton(weightFieldsValidator, editable)
            }
        })

        weightDate?.setOnClickListener {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        val dialogDatePicker = DialogDatePicker()
        val today = Calendar.getInstance()
        val currentDate = currentDateValue.toCalendar()

        // Dates before today cannot be chosen.
        dialogDatePicker.setMinDate(today)

        // If the stored goal date is today or already past, today is preselected. For example, a
        // goal date of yesterday opens on today, while a goal date next month opens on that date.
        // isToday covers a stored time earlier on the current day, which before alone would also
        // catch.
        dialogDatePicker.setSelectedDate(
            if (currentDate.isToday() || currentDate.before(today)) {
                today
            } else {
                currentDate
            }
        )

        // Setting weightDate's text here fires its text watcher, so picking a date also
        // re-validates the Save button.
        dialogDatePicker.setOnDateSelectedListener { selectedDate, _ ->
            currentDateValue = selectedDate.time
            newGoal = newGoal.copy(
                second = SimpleDateFormat(
                    BuildConfig.DATE_PATTERN,
                    Locale.getDefault()
                ).format(selectedDate.time)
            )
            weightDate?.text = dateFormatter.format(selectedDate.time)
        }

        dialogDatePicker.show(childFragmentManager)
    }

    /**
     * The default argument is evaluated on each call, so it reflects the date text at that moment.
     */
    private fun validatePositiveButton(
        weightFieldsValidator: WeightFieldsValidator,
        charSequence: CharSequence? = weightDate?.text
    ) {
        // Save is enabled only when the validator for the active unit system passes and the date
        // text is neither null nor blank.
        getPositiveButton()?.isEnabled =
            (if (isBritishMeasurementUnit) weightFieldsValidator.isCurrentBritishWeightValid()
            else weightFieldsValidator.isCurrentWeightValid()) && !charSequence.isNullOrBlank()
    }

    private fun initButtons() {
        getPositiveButton()?.text = getString(R.string.save)
        view?.findViewById<Button>(R.id.negativeButton)?.apply {
            text = getString(R.string.cancel)
            // this@EditWeightGoalDialog passes the dialog, not the button, to the listener.
            setOnSingleClickListener {
                dialogListener?.onDialogNegativeClick(this@EditWeightGoalDialog)
            }
        }
    }
}
