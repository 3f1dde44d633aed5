/*
 * Every method opens the file again through preferences and writes with apply. A saved value is
 * therefore visible to the next read at once, while the disk write happens in the background.
 * saveData and getData pass objects through jsonMapper. A null object is saved as a null string,
 * which removes the key, so getData then returns null.
 */
package com.cyvarel.ngbt.android.app.preference

import android.content.Context
import android.content.SharedPreferences
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper

/**
 * Keeps values in the app's SharedPreferences, one file per name that the callers pass. Unset
 * values read as 0, false, null or the given default. Objects are stored as JSON.
 */
open class BasePreference(private val context: Context, val jsonMapper: JsonMapper) {

    private fun preferences(name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun saveInt(name: String, key: String, value: Int) {
        preferences(name).edit().putInt(key, value).apply()
    }

    /**
     * A stored 0 and a missing key both read as 0.
     */
    protected fun getInt(name: String, key: String): Int = preferences(name).getInt(key, 0)

    protected fun saveString(name: String, key: String, value: String?) {
        preferences(name).edit().putString(key, value).apply()
    }

    fun getString(name: String, key: String, defaultValue: String? = null): String? =
        preferences(name).getString(key, defaultValue)

    protected fun saveBoolean(name: String, key: String, value: Boolean) {
        preferences(name).edit().putBoolean(key, value).apply()
    }

    protected fun getBoolean(name: String, key: String, defaultValue: Boolean = false): Boolean =
        preferences(name).getBoolean(key, defaultValue)

    protected fun clearPreferences(name: String) {
        preferences(name).edit().clear().apply()
    }

    protected fun saveData(name: String, key: String, data: Any?) {
        saveString(name, key, data?.let { jsonMapper.writeValueAsString(it) })
    }

    /**
     * A public inline function may use only public members, which is why getString and jsonMapper
     * are public.
     */
    inline fun <reified T> getData(name: String, key: String): T? =
        getString(name, key)?.let { jsonMapper.readValue(it, T::class.java) }
}
