/*
 * A subclass supplies only the layout. onCreateView inflates it without attaching it and passes it
 * to initViews, which a subclass can extend to find more views. The title and button references
 * stay null when the layout lacks those IDs, and then no click listener is set.
 */
package com.cyvarel.ngbt.android.app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.extensions.setOnSingleClickListener

/**
 * A dialog whose layout, given by [getLayoutId], holds a dialogTitle text and a positiveButton.
 * The positive button tells [dialogListener] and, when [setClosableAfterCollapse] is true, closes
 * the dialog.
 */
abstract class BaseStyledDialog : DialogFragment() {

    var dialogListener: DialogListener? = null

    private var isClosableAfterCollapse = false
    private var titleText: TextView? = null
    private var positiveButton: Button? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutId(), container, false).also { initViews(it) }

    open fun initViews(v: View) {
        titleText = v.findViewById(R.id.dialogTitle)
        // Clicks within 500 ms of the last handled one are dropped, so a double tap notifies the
        // listener once.
        positiveButton = v.findViewById<Button>(R.id.positiveButton)?.apply {
            setOnSingleClickListener { onPositiveButtonClick(this) }
        }
    }

    /**
     * The listener is told first, and then the dialog is dismissed only when it is closable. By
     * default it stays open.
     */
    open fun onPositiveButtonClick(button: Button) {
        dialogListener?.onDialogPositiveClick(this)
        if (isClosableAfterCollapse) dismiss()
    }

    fun setClosableAfterCollapse(isClosable: Boolean) {
        isClosableAfterCollapse = isClosable
    }

    fun getTitleText(): TextView? = titleText

    fun getPositiveButton(): Button? = positiveButton

    interface DialogListener {
        fun onDialogPositiveClick(dialog: DialogFragment)
        fun onDialogNegativeClick(dialog: DialogFragment)
    }
}
