/*
 * Drives EditWeightGoalDialog through LauncherActivity. Each test saves a measurement unit into
 * patient settings, then opens the dialog with a goal and edits its fields. It then checks the
 * shown values, whether save is enabled, the field errors, the listener calls and the dialog's
 * newGoal pair of weight and date string.
 */
package com.cyvarel.ngbt.android.app.dialog

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cyvarel.ngbt.android.app.LauncherActivity
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.constants.ApplicationConstants
import com.cyvarel.ngbt.android.app.dialog.date.DialogDatePicker
import com.cyvarel.ngbt.android.app.diary.stats.model.StatisticsModel
import com.cyvarel.ngbt.android.app.diary.stats.model.WeightGoalModel
import com.cyvarel.ngbt.android.app.network.entity.MeasurementUnitType
import com.cyvarel.ngbt.android.app.network.entity.PatientSettings
import com.cyvarel.ngbt.android.app.network.entity.SettingsEntity
import com.cyvarel.ngbt.android.app.preference.PatientSettingsPreference
import com.cyvarel.ngbt.android.app.utils.cryptography.Cryptography
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper
import com.cyvarel.ngbt.android.app.view.validation.content.EditTextValidationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EditWeightGoalDialogTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Records the listener calls in order, so a test can assert which button fired and how many
     * times.
     */
    private val clicks = mutableListOf<String>()
    private val listener = object : BaseStyledDialog.DialogListener {
        override fun onDialogPositiveClick(dialog: DialogFragment) { clicks += "positive" }
        override fun onDialogNegativeClick(dialog: DialogFragment) { clicks += "negative" }
    }
    /**
     * The goal's date is carried as a string in this pattern. The expected date is parsed and
     * re-formatted through this pattern so that its zone part matches the local time zone.
     */
    private val goalPattern = "yyyy-MM-dd'T'HH:mm ZZZZZ"

    private fun open(goal: WeightGoalModel, unit: MeasurementUnitType = MeasurementUnitType.IMPERIAL): EditWeightGoalDialog {
        // The unit is saved before the activity starts, so the dialog finds it when it sets itself
        // up.
        PatientSettingsPreference(app, JsonMapper(), Cryptography(app)).saveEntity(
            PatientSettings().apply { settings = SettingsEntity(id = "7", measurementUnitType = unit) })
        val intent = Intent(app, LauncherActivity::class.java)
            .putExtra(ApplicationConstants.EXTRA_FRAGMENT_NAME, EditWeightGoalDialog::class.java.name)
            .putExtra(ApplicationConstants.EXTRA_FRAGMENT_ARGS, EditWeightGoalDialog.getInstance(StatisticsModel(goal)).arguments)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // Runs the pending main-looper work so the dialog is showing and can be found by its
        // class-name tag.
        idle()
        return (activity.supportFragmentManager.findFragmentByTag(EditWeightGoalDialog::class.java.name) as EditWeightGoalDialog)
            .also { it.dialogListener = listener }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * These helpers reach views inside the dialog's own view, not the activity's.
     */
    private fun EditWeightGoalDialog.field(id: Int) = requireView().findViewById<EditTextValidationView>(id)
    private fun EditWeightGoalDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private val EditWeightGoalDialog.save get() = requireView().findViewById<Button>(R.id.positiveButton)
    /**
     * Reads the error line as child 1 of EditTextValidationView; the result is null while that
     * line is hidden.
     */
    private val EditTextValidationView.error get() = (getChildAt(1) as TextView).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun imperialWeightAndDateSaveTheNewGoal() {
        // The current weight 180.46 shows as 180.5 because it is rounded to one decimal: 1804.6
        // rounds to 1805, and 1805 divided by 10 is 180.5. The date shows as 01/15/2030.
        val dialog = open(WeightGoalModel(180.46, 150.0, "2030-01-15T12:00 +0000"))

        assertEquals(listOf("180.5", "150.0", "01/15/2030"),
            listOf(R.id.currentWeightValueTextView, R.id.goalWeightValueTextView, R.id.weightDate).map { dialog.text(it) })
        // Save starts disabled because the required weight field is still empty.
        assertFalse(dialog.save.isEnabled)
        dialog.field(R.id.currentWeight).editText.setText("160.5")
        assertTrue(dialog.save.isEnabled)
        dialog.save.performClick()
        idle()

        // The same instant formatted in the local zone, which is what the dialog is expected to
        // hand back unchanged.
        val goalDate = SimpleDateFormat(goalPattern, Locale.getDefault()).run { format(parse("2030-01-15T12:00 +0000")!!) }
        // newGoal pairs the typed weight with the goal's original date.
        assertEquals(160.5 to goalDate, dialog.newGoal)
        assertEquals(listOf("positive"), clicks)
        // A positive click both tells the listener and dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun britishUnitsShowAndTakeStonesAndPounds() {
        val dialog = open(WeightGoalModel(171.0, 154.0, "2030-01-15T12:00 +0000"), MeasurementUnitType.BRITISH)

        // 171 pounds is 12 times 14 plus 3, so 12 st 3 lb; 154 is 11 times 14 plus 0, so 11 st 0
        // lb.
        assertEquals("12 st 3 lb" to "11 st 0 lb", dialog.text(R.id.currentWeightValueTextView) to dialog.text(R.id.goalWeightValueTextView))
        dialog.field(R.id.currentWeight).editText.setText("11")
        dialog.field(R.id.pounds).editText.setText("4")
        assertTrue(dialog.save.isEnabled)
        dialog.save.performClick()

        // 11 st 4 lb is 11 times 14 plus 4, which is 158 pounds.
        assertEquals(158.0, dialog.newGoal.first, 0.0)
    }

    @Test
    fun saveIsDisabledForAnEmptyOrInvalidWeightAndCancelTellsTheListener() {
        val dialog = open(WeightGoalModel(180.0, 150.0, "2030-01-15T12:00 +0000"))
        val weight = dialog.field(R.id.currentWeight)

        // The required error is shown right after opening, before any typing.
        assertEquals(app.getString(R.string.error_weight_required), weight.error)
        // 0 falls below and 1200 above the accepted range of (0, 1000] pounds.
        for (invalid in listOf("0", "1200")) {
            weight.editText.setText(invalid)
            assertFalse(invalid, dialog.save.isEnabled)
            assertEquals(app.getString(R.string.error_weight_invalid), weight.error)
        }
        dialog.requireView().findViewById<Button>(R.id.negativeButton).performClick()
        assertEquals(listOf("negative"), clicks)

        val british = open(WeightGoalModel(180.0, 150.0, "2030-01-15T12:00 +0000"), MeasurementUnitType.BRITISH)
        british.field(R.id.currentWeight).editText.setText("11")
        // 14 pounds is a whole stone, so the pounds check, which needs a value below 14, rejects
        // it even though 11 stones is valid.
        british.field(R.id.pounds).editText.setText("14")
        assertFalse(british.save.isEnabled)
        assertEquals(app.getString(R.string.error_pounds_invalid), british.field(R.id.pounds).error)
    }

    @Test
    fun pastGoalDateOpensThePickerAtTodayAndAPickedDateShows() {
        // The goal date lies in 2020, which is already past.
        val dialog = open(WeightGoalModel(180.0, 150.0, "2020-01-15T12:00 +0000"))
        dialog.requireView().findViewById<TextView>(R.id.weightDate).performClick()
        idle()

        val picker = dialog.childFragmentManager.fragments.single() as DialogDatePicker
        val pickerDialog = picker.dialog as DatePickerDialog
        val today = Calendar.getInstance()
        with(pickerDialog.datePicker) {
            assertEquals(listOf(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)),
                listOf(year, month, dayOfMonth))
            // minDate is today, so earlier dates cannot be picked.
            assertEquals(today.get(Calendar.DAY_OF_YEAR), Calendar.getInstance().apply { timeInMillis = minDate }.get(Calendar.DAY_OF_YEAR))
        }
        // Calendar.JUNE is month 5, which the pattern shows as 06.
        pickerDialog.updateDate(2031, Calendar.JUNE, 20)
        pickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals("06/20/2031", dialog.text(R.id.weightDate))
        // Only the date part of the string is asserted.
        assertTrue(dialog.newGoal.second.startsWith("2031-06-20T"))
    }
}
