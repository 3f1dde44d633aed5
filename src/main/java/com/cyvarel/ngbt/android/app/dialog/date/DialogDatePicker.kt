/*
 * Callers set the dates and the listener and then call show. onCreateDialog reads the fields when
 * the dialog is built, so later setter calls do not change a picker that is already open.
 */
package com.cyvarel.ngbt.android.app.dialog.date

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar

/**
 * A date picker that starts at the selected date, offers no date before the minimum date, and
 * hands the picked date to its listener.
 */
class DialogDatePicker : DialogFragment() {

    private var minDate: Calendar? = null
    /**
     * Defaults to now, so the picker opens on today unless a date is set.
     */
    private var selectedDate: Calendar = Calendar.getInstance()
    private var onDateSelectedListener: ((Calendar, DatePicker) -> Unit)? = null

    fun setMinDate(date: Calendar) {
        minDate = date
    }

    fun setSelectedDate(date: Calendar) {
        selectedDate = date
    }

    fun setOnDateSelectedListener(listener: (Calendar, DatePicker) -> Unit) {
        onDateSelectedListener = listener
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    /**
     * The callback builds a fresh Calendar, so its time of day is the moment of picking. Month is
     * zero-based here, as it is in DatePickerDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DatePickerDialog(
        requireContext(),
        { picker, year, month, day ->
            onDateSelectedListener?.invoke(Calendar.getInstance().apply { set(year, month, day) }, picker)
        },
        selectedDate.get(Calendar.YEAR),
        selectedDate.get(Calendar.MONTH),
        selectedDate.get(Calendar.DAY_OF_MONTH)
    ).apply {
        // With no minimum set, every date can be picked.
        minDate?.let { datePicker.minDate = it.timeInMillis }
    }

    companion object {
        private const val TAG = "DialogDatePicker"
    }
}
