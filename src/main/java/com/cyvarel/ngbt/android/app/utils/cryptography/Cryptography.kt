/*
 * Turns text into a storable encrypted string and back again, using one AES key per app data store
 * that is loaded on first use. Both encrypt and decrypt rely on that same key. Once the key
 * preferences file is cleared, a new key is generated, and strings written earlier can no longer
 * be decrypted.
 */
package com.cyvarel.ngbt.android.app.utils.cryptography

import android.content.Context
import com.cyvarel.ngbt.android.app.utils.StringUtils
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * AES-GCM encryption of text. The key is made once and kept in a private preferences file of its
 * own; the output is Base64 of the IV followed by the cipher text.
 */
class Cryptography @Inject constructor(private val context: Context) {

    /**
     * The key is made on the first encrypt or decrypt call. The default lazy mode is synchronized,
     * so one instance never generates two keys.
     */
    private val key: SecretKey by lazy { loadOrCreateKey() }

    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Each init picks a fresh random IV, which is placed in front of the cipher text so
        // decrypt can find it. Decrypt expects it to be IV_SIZE bytes long.
        return StringUtils.encodeToString(cipher.iv + cipher.doFinal(text.toByteArray()))
    }

    fun decrypt(data: String): String {
        val bytes = StringUtils.decodeToBytes(data)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_SIZE bytes are read back as the IV. TAG_BITS must match the tag length that
        // encrypt's default GCM setup produced.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        // doFinal throws AEADBadTagException if the data was altered or was made with another key.
        // The text is UTF-8 in both directions.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private fun loadOrCreateKey(): SecretKey {
        val preferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE)
        // A stored key is reused; only when none is stored is a new 256-bit key generated and
        // saved.
        preferences.getString(KEY_NAME, null)?.let {
            return SecretKeySpec(StringUtils.decodeToBytes(it), ALGORITHM)
        }
        return KeyGenerator.getInstance(ALGORITHM).apply { init(KEY_BITS) }.generateKey().also {
            // apply writes in the background; the new key is returned at once either way.
            preferences.edit().putString(KEY_NAME, StringUtils.encodeToString(it.encoded)).apply()
        }
    }

    companion object {
        private const val ALGORITHM = "AES"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val KEY_BITS = 256
        private const val TAG_BITS = 128
        private const val IV_SIZE = 12
        private const val KEY_PREFERENCES = "CRYPTOGRAPHY_PREFERENCES"
        private const val KEY_NAME = "SECRET_KEY"
    }
}
