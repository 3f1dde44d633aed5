/*
 * Reads a Serializable fragment argument by key; the result is null when the fragment has no
 * arguments or no such key.
 */
package com.cyvarel.ngbt.android.app.utils

import androidx.fragment.app.Fragment
import java.io.Serializable

object FragmentUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSerializableArg(fragment: Fragment, key: String): Serializable? =
        fragment.arguments?.getSerializable(key)
}
