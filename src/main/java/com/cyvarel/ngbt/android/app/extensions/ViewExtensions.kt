package com.cyvarel.ngbt.android.app.extensions

import android.os.SystemClock
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.widget.doOnTextChanged

/**
 * Clicks that follow the last handled one within this many milliseconds are dropped.
 */
private const val SINGLE_CLICK_INTERVAL_MS = 500L

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Runs [action] for a click unless another click was handled less than
 * [SINGLE_CLICK_INTERVAL_MS] before, so a double tap acts once.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.let { it == null || now - it >= SINGLE_CLICK_INTERVAL_MS }) {
            lastClickTime = now
            action(view)
        }
    }
}

fun TextView.addTextChangedListener(
    onTextChanged: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit
): TextWatcher = doOnTextChanged(onTextChanged)
