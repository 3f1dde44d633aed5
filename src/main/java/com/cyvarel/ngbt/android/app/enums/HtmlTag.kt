package com.cyvarel.ngbt.android.app.enums

import android.content.Context
import androidx.annotation.StringRes
import com.cyvarel.ngbt.android.app.R

/**
 * HTML tags whose names are kept in string resources.
 */
enum class HtmlTag(@StringRes private val tagRes: Int) {
    LI(R.string.html_tag_li),
    IMG(R.string.html_tag_img),
    TABLE(R.string.html_tag_table);

    fun getTag(context: Context): String = context.getString(tagRes)
}
