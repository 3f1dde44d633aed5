/*
 * Stores app-level flags and link-driven values as key-value pairs split across four preference
 * stores. One store holds version prompts (force-update skip count, skipped version, easy-update
 * shown), one holds app state (access-denied skipped, in registration, in settings), one holds
 * redirect flags and content ids, and one holds only the Fitbit destination. Each setter writes
 * one key and each getter reads it back, so callers pair them by hand. The two clear methods each
 * wipe a single store and leave the link and Fitbit stores untouched.
 */
package com.cyvarel.ngbt.android.app.preference

import android.content.Context
import com.cyvarel.ngbt.android.app.extensions.EMPTY
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsPreference @Inject constructor(context: Context,
                                             jsonMapper: JsonMapper) : BasePreference(context, jsonMapper) {
    /**
     * Pairs with setSkipForceUpdateCount; the value returned when nothing is saved comes from
     * BasePreference.getInt.
     */
    fun getSkipForceUpdateCount(): Int = getInt(VERSION_PREFERENCES, SKIP_FORCE_UPDATE)

    fun setSkipForceUpdateCount(skipForceUpdate: Int) {
        saveInt(VERSION_PREFERENCES, SKIP_FORCE_UPDATE, skipForceUpdate)
    }

    fun setSkippedVersion(version: String) {
        saveString(VERSION_PREFERENCES, SKIPPED_VERSION, version)
    }

    /**
     * Passing String.EMPTY as the default means a version that was never saved reads as an empty
     * string.
     */
    fun getLastSkippedVersion(): String = getString(VERSION_PREFERENCES, SKIPPED_VERSION, String.EMPTY)!!

    fun setEasyForceUpdateShown(isShown: Boolean) {
        saveBoolean(VERSION_PREFERENCES, IS_EASY_FORCE_UPDATE_SHOWN, isShown)
    }

    /**
     * Reads the same key that setEasyForceUpdateShown writes, despite the shorter name.
     */
    fun isEasyUpdateShown(): Boolean = getBoolean(VERSION_PREFERENCES, IS_EASY_FORCE_UPDATE_SHOWN)

    fun setAccessDeniedSkipped(isSkipped: Boolean) {
        saveBoolean(APP_PREFERENCES, IS_ACCESS_DENIED_MESSAGE_SKIPPED, isSkipped)
    }

    fun isAccessDeniedSkipped(): Boolean = getBoolean(APP_PREFERENCES, IS_ACCESS_DENIED_MESSAGE_SKIPPED)

    fun setInRegistration(isInRegistration: Boolean) {
        saveBoolean(APP_PREFERENCES, IS_IN_REGISTRATION, isInRegistration)
    }

    fun setInSettings(isInSettings: Boolean) {
        saveBoolean(APP_PREFERENCES, IS_IN_SETTINGS, isInSettings)
    }

    fun isInRegistration(): Boolean = getBoolean(APP_PREFERENCES, IS_IN_REGISTRATION)

    fun isInSettings(): Boolean = getBoolean(APP_PREFERENCES, IS_IN_SETTINGS)

    /**
     * Redirect flags live in BRANCH_PREFERENCES, which clearPreferences does not reset, so they
     * stay set until they are written as false.
     */
    fun isNeedRedirectToSteps(): Boolean = getBoolean(BRANCH_PREFERENCES, REDIRECT_TO_STEPS)

    fun isNeedRedirectToMessenger(): Boolean = getBoolean(BRANCH_PREFERENCES, REDIRECT_TO_MESSENGER)

    fun setNeedRedirectToSteps(needToRedirectToSteps: Boolean) {
        saveBoolean(BRANCH_PREFERENCES, REDIRECT_TO_STEPS, needToRedirectToSteps)
    }

    fun setNeedRedirectToMessenger(needToRedirectToMessenger: Boolean) {
        saveBoolean(BRANCH_PREFERENCES, REDIRECT_TO_MESSENGER, needToRedirectToMessenger)
    }

    fun setRecipeId(recipeId: String?) {
        saveString(BRANCH_PREFERENCES, RECIPE_ID, recipeId)
    }

    /**
     * The recipe, PDF and video id getters map a missing value to an empty string, so callers test
     * isEmpty rather than null.
     */
    fun getRecipeId(): String = getString(BRANCH_PREFERENCES, RECIPE_ID) ?: String.EMPTY

    fun setPdfId(pdfId: String?) {
        saveString(BRANCH_PREFERENCES, PDF_FILE_ID, pdfId)
    }

    fun getPdfId(): String = getString(BRANCH_PREFERENCES, PDF_FILE_ID) ?: String.EMPTY

    fun setVideoFileId(videoFileId: String?) {
        saveString(BRANCH_PREFERENCES, VIDEO_FILE_ID, videoFileId)
    }

    fun getVideoFileId(): String = getString(BRANCH_PREFERENCES, VIDEO_FILE_ID) ?: String.EMPTY

    fun setFitBitStatus(status: String?) {
        // toBoolean is true only for the text true in any letter case, so "TRUE" stores true while
        // "yes", "1" or null store false.
        saveBoolean(BRANCH_PREFERENCES, FITBIT_STATUS, status.toBoolean())
    }

    /**
     * Passes false explicitly, so a status that was never written reads as false.
     */
    fun getFitBitStatus(): Boolean = getBoolean(BRANCH_PREFERENCES, FITBIT_STATUS, false)

    fun setFitbitNavigation(location: String) {
        // Kept in its own FITBIT_REDIRECT store, so neither clear method below removes it.
        saveString(FITBIT_REDIRECT, FITBIT_DESTINATION, location)
    }

    fun getFitbitNavigation(): String? = getString(FITBIT_REDIRECT, FITBIT_DESTINATION)

    fun saveLibraryCategory(category: String) {
        saveString(BRANCH_PREFERENCES, LIBRARY_CATEGORY, category)
    }

    fun getLibraryCategory(): String? {
        return getString(BRANCH_PREFERENCES, LIBRARY_CATEGORY)
    }

    fun saveLibrarySubCategory(subCategory: String) {
        saveString(BRANCH_PREFERENCES, LIBRARY_SUB_CATEGORY, subCategory)
    }

    fun getLibrarySubCategory(): String? {
        return getString(BRANCH_PREFERENCES, LIBRARY_SUB_CATEGORY)
    }

    /**
     * Wipes only APP_PREFERENCES; version and link-driven values survive.
     */
    fun clearPreferences() {
        clearPreferences(APP_PREFERENCES)
    }

    fun clearVersionPreference() {
        // Wipes the version store, which resets the skip count, the skipped version and the
        // easy-update flag together.
        clearPreferences(VERSION_PREFERENCES)
    }

    companion object {
        /**
         * These are the store names; each set of keys below is used with exactly one of these
         * stores.
         */
        private const val VERSION_PREFERENCES = "VERSION_PREFERENCES"
        private const val APP_PREFERENCES = "APP_PREFERENCES"
        private const val BRANCH_PREFERENCES = "BRANCH_PREFERENCES"
        private const val FITBIT_REDIRECT = "FITBIT_REDIRECT"
        private const val SKIP_FORCE_UPDATE = "SKIP_FORCE_UPDATE"
        private const val SKIPPED_VERSION = "SKIPPED_VERSION"
        private const val IS_EASY_FORCE_UPDATE_SHOWN = "IS_EASY_FORCE_UPDATE_SHOWN"
        private const val IS_ACCESS_DENIED_MESSAGE_SKIPPED = "IS_ACCESS_DENIED_MESSAGE_SKIPPED"
        private const val IS_IN_REGISTRATION = "IS_IN_REGISTRATION"
        private const val IS_IN_SETTINGS = "IS_IN_SETTINGS"
        private const val REDIRECT_TO_STEPS = "REDIRECT_TO_STEPS"
        private const val REDIRECT_TO_MESSENGER = "REDIRECT_TO_MESSENGER"
        private const val RECIPE_ID = "RECIPE_ID"
        private const val PDF_FILE_ID = "PDF_FILE_ID"
        private const val VIDEO_FILE_ID = "VIDEO_FILE_ID"
        private const val FITBIT_STATUS = "FITBIT_STATUS"
        private const val FITBIT_DESTINATION = "FITBIT_DESTINATION"
        private const val LIBRARY_CATEGORY = "LIBRARY_CATEGORY"
        private const val LIBRARY_SUB_CATEGORY = "LIBRARY_SUB_CATEGORY"
    }
}
