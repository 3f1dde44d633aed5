/*
 * Same storage as BasePreference, but the JSON is encrypted before saveString and decrypted before
 * parsing. Saving null still removes the key.
 */
package com.cyvarel.ngbt.android.app.preference

import android.content.Context
import com.cyvarel.ngbt.android.app.utils.cryptography.Cryptography
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper

/**
 * Stores objects as encrypted JSON.
 */
open class BaseSecurePreference(
    context: Context,
    jsonMapper: JsonMapper,
    val cryptography: Cryptography
) : BasePreference(context, jsonMapper) {

    protected fun saveDataSecurely(name: String, key: String, data: Any?) {
        saveString(name, key, data?.let { cryptography.encrypt(jsonMapper.writeValueAsString(it)) })
    }

    /**
     * This is public inline, so cryptography must be public as well.
     */
    inline fun <reified T> getDataSecurely(name: String, key: String): T? =
        getString(name, key)?.let { jsonMapper.readValue(cryptography.decrypt(it), T::class.java) }
}
