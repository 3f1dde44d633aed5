package com.cyvarel.ngbt.android.app.network.entity

/**
 * Constant names are the server's values.
 */
enum class Language {
    English,
    Portuguese
}
