/*
 * A vertical LinearLayout built in code with exactly two children: the input at index 0 and the
 * error TextView at index 1. Callers reach the input through editText, and they set or clear the
 * error only through showError.
 */
package com.cyvarel.ngbt.android.app.view.validation.content

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.extensions.makeGone
import com.cyvarel.ngbt.android.app.extensions.makeVisible

/**
 * An input field with its error line below it.
 */
class EditTextValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val editText = EditText(context)

    private val errorView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.error))
        // The error line starts hidden and appears only once showError receives a message.
        makeGone()
    }

    init {
        orientation = VERTICAL
        // Order matters: the error line sits below the field, and tests read it as child 1.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView)
    }

    /**
     * Shows [message] below the field, or hides the error line for null.
     */
    fun showError(message: String?) {
        errorView.text = message
        if (message == null) errorView.makeGone() else errorView.makeVisible()
    }
}
