package com.cyvarel.ngbt.android.app.utils

import android.content.Context
import com.cyvarel.ngbt.android.app.network.entity.Language
import javax.inject.Inject

/**
 * The catalog language follows the app's locale: Portuguese for "pt", English otherwise.
 */
class LanguageProvider @Inject constructor(private val context: Context) {

    fun provide(): Language =
        if (context.resources.configuration.locales[0].language == PORTUGUESE) Language.Portuguese
        else Language.English

    companion object {
        private const val PORTUGUESE = "pt"
    }
}
