package com.cyvarel.ngbt.android.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "modulife";
  public static final int VERSION_CODE = 4028070;
  public static final String VERSION_NAME = "4.28.70.1058";
  public static final String TEST_LOGIN = "";
  public static final String TEST_PASSWORD = "";
  public static final boolean IS_TEST = false;
  public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm ZZZZZ";
  public static final String TIME_ZONE_PATTERN = "ZZZZZ";
  public static final String APPLICATION_ID = "com.modulife.android";
  public static final String URL_MARKET = "https://play.google.com/store/apps/details?id=";
  public static final String URL_SHORT_MARKET = "market://details?id=";
  public static final String URL_SEARCH_MARKET = "https://play.google.com/store/search?q=%s&amp;c=apps";
  public static final String URL_SEARCH_MARKET_SHORT = "market://search?q=%s&amp;c=apps";
  public static final Integer versionMajor = 4;
  public static final Integer versionMinor = 28;
  public static final Integer versionPatch = 70;
  public static final Integer versionBuild = 1058;

  /**
   * White label prefix of the current flavor.
   */
  public static final String WhiteLabelPrefix = "modulife";

  public static final String APP_VERSION = "4.28.70.1058";

  /**
   * Flag which indicates if this is an Amazon build.
   */
  public static final boolean IS_AMAZON = false;

  /**
   * Flag which indicates a preproduction build.
   */
  public static final boolean PREPROD = false;

  /**
   * Flag which indicates a second preproduction build.
   */
  public static final boolean PREPROD2 = false;

  /**
   * Whether the build version {@link #APP_VERSION} is shown.
   */
  public static final boolean SHOW_BUILD_VERSION = true;

  public static final boolean IS_MHB_QUESTIONNAIRE_OPTIONAL = false;
}
