package com.cyvarel.ngbt.android.app.constants;

/**
 * Interface fields are implicitly public static final. The size limits below multiply in int
 * before widening to long, e.g. 25 * 1024 * 1024 = 26,214,400 bytes. A megabyte factor of 2048 or
 * more would overflow int, unless one literal gets an L suffix.
 */
public interface ApplicationConstants {

    /**
     * Tag used for logging.
     */
    String LOG_TAG = "VHP_LOG";

    /**
     * White label prefixes
     */
    String MODULIFE = "modulife";
    /**
     * MODULIFE equals BuildConfig.WhiteLabelPrefix in this flavor. The values, not the constant
     * names, are the prefixes, and mixed-case values must keep their exact case.
     */
    String GBG = "gbg";
    String ONEGI = "onegi";
    String CHAISE = "chaise";
    String AURALIA = "auralia";
    String OBALON = "obalon";
    String ONEWEIGH = "oneweigh";
    String ULTIMATE_BARIATRICS = "ub";
    String UNCRAVERX = "uncraverx";
    String HEALTHIERWEIGHT = "hwuk";
    String CHICAGO_FORWARD = "chicagoForward";
    String WLC = "wlc";
    String MEDTRONIC = "goFurtherHealth";
    String MYOPN = "myopn";

    String SKIP_FORCE_UPDATE = "SKIP_FORCE_UPDATE";

    /**
     * Name of the application shared preferences.
     */
    String APP_PREFERENCES = "APP_PREFERENCES";

    /**
     * Name of the "Version" shared preferences.
     */
    String VERSION_PREFERENCES = "VERSION_PREFERENCES";

    /**
     * Name of the "Branch" shared preferences.
     */
    String BRANCH_PREFERENCES = "BRANCH_PREFERENCES";

    /**
     * Preferences key which holds info about "Fitbit" status.
     */
    String FIT_BIT_STATUS = "FITBIT_STATUS";

    /**
     * Preferences key which holds info about "Fitbit" destination.
     */
    String FITBIT_DESTINATION = "FITBIT_DESTINATION";

    /**
     * Preferences key which holds info about "Fitbit" redirect.
     */
    String FITBIT_REDIRECT = "FITBIT_REDIRECT";

    /**
     * Preference key which holds the skipped version.
     */
    String SKIPPED_VERSION = "SKIPPED_VERSION";

    /**
     * Constant key for indication if the user is in registration.
     */
    String IS_IN_REGISTRATION = "IS_IN_REGISTRATION";

    /**
     * Constant key for indication if application is currently in settings.
     */
    String IS_IN_SETTINGS = "IS_IN_SETTINGS";

    /**
     * Constant key for indication if something is not available.
     */
    String IS_NOT_AVAILABLE = "IS_NOT_AVAILABLE";

    /**
    * Constant for Withings Callback
    * */
    String WITHINGS_AUTH_CALLBACK_PATH = "Withings/Callback";

    /**
     * Preferences key which holds whether the Easy Force Update was shown.
     */
    String IS_EASY_FORCE_UPDATE_SHOWN = "IS_EASY_FORCE_UPDATE_SHOWN";

    /**
     * Preference key which holds info whether or not user is linked Fitbit account to our app.
     */
    String IS_FITBIT_LINKED = "IS_FITBIT_LINKED";

    /**
     * Value for a successful Fitbit link.
     */
    String FITBIT_LINK_SUCCESS = "success";

    /**
    * Branch link data keys
    * */
    String BRANCH_LIBRARY_CATEGORY = "media_library_category_type";
    String BRANCH_LIBRARY_SUB_CATEGORY = "media_folder";
    String BRANCH_VIDEO_FILE_ID = "video_id";
    String BRANCH_RECIPE_ID = "recipe_id";
    String BRANCH_PDF_FILE_ID = "pdf_id";
    /**
     * The leading $ is part of the key name.
     */
    String BRANCH_DESKTOP_URL = "$desktop_url";
    String BRANCH_SECURITY_CODE = "security_code";
    /**
     * These keys are case-sensitive and use a different casing from the snake_case keys above.
     */
    String BRANCH_DIALOG_ID = "DialogId";
    String BRANCH_IS_GROUP_EMAIL = "IsGroupEmail";

    /**
     * Branch redirect tags
     * */
    String REDIRECT_TO_VIDEO_FILE = "REDIRECT_TO_VIDEO_FILE";
    String REDIRECT_TO_RECIPE = "REDIRECT_TO_RECIPE";
    String REDIRECT_TO_HEALTH_BACKGROUND = "REDIRECT_TO_HEALTH_BACKGROUND";
    String REDIRECT_TO_MESSENGER = "REDIRECT_TO_MESSENGER";
    String REDIRECT_TO_STEPS = "REDIRECT_TO_STEPS";
    /**
     * This link-data key is separate from the IS_FITBIT_LINKED preference key, and the two values
     * are not interchangeable.
     */
    String BRANCH_FITBIT_LINKED = "isFitbitLinked";
    /**
     * Two path segments joined by '/', with no leading or trailing slash.
     */
    String BRANCH_STEPS_REDIRECT_SEGMENTS = "Client/MySteps";
    String IS_ACCESS_DENIED_MESSAGE_SKIPPED = "IS_ACCESS_DENIED_MESSAGE_SKIPPED";
    /**
     * Changing this name opens a different database file, and data in the old file is not carried
     * over.
     */
    String DATABASE_NAME = "vhp-db.db";
    String EXTRA_FRAGMENT_NAME = "name.fragment.extra";
    /**
     * Scheme name only, without "://".
     */
    String APP_SCHEME = "myendobari";
    String EXTRA_FRAGMENT_ARGS = "args.fragment.extra";

    /**
     * Maximum number of attachments
     */
    long ATTACHMENTS_MAX_COUNT = 10;

    /**
     * Maximum size allowed for attachments (in bytes) - attachment max size in megabytes * 1024 * 1024
     */
    long ATTACHMENTS_MAX_SIZE = 25 * 1024 * 1024;

    /**
     * Maximum size allowed for a document (in bytes) - document max size in megabytes * 1024 * 1024
     */
    long MY_DOCUMENT_MAX_SIZE = 20 * 1024 * 1024;

    String UPLOADS_DIRECTORY = "Uploads";

    /**
     * Maximum size of the user photo (in bytes)
     */
    long USER_PHOTO_MAX_SIZE_BYTES = 20 * 1024 * 1024;

    String IMAGE_NAME_PREFIX = "IMG_";

    /**
     * Constants for Library categories modes
     */
    String LIBRARY_CATEGORY = "LIBRARY_CATEGORY";
    String LIBRARY_SUB_CATEGORY = "LIBRARY_SUB_CATEGORY";

    /**
     * Name of the directory with player cache
     */
    String PLAYER_CACHE_DIRECTORY = "PlayerCache";

    /**
     * Withings String constants
     * */
    String WITHINGS_LINKED = "WITHINGS_LINKED";
    String WITHINGS_RELINK = "WITHINGS_RELINK";
}
