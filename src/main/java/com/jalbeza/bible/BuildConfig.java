package com.jalbeza.bible;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jalbeza.bible.message";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "message_free";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "2.7";
  public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  public static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  public static final String LOCAL_LANGUAGE = "English";
  public static final boolean HAS_AUDIO = true;
  public static final boolean AUDIO_FREE = true;
  public static final boolean HAS_TTS = false;
  public static final boolean LOCAL_SEARCH_FTS = true;
  public static final boolean NEED_ENGLISH = false;
  public static final String LOCAL_STORAGE_PATH = "biblemessage";
  public static final String LOCAL_TABLE_NAME = "verse_message";
  public static final String LOCAL_LANGUAGE_ABBR = "MSG";
  public static final boolean IS_BILINGUAL = false;
  public static final boolean IS_CATHOLIC = false;
  public static final boolean IS_PAID = false;
  public static final String EMAIL_SUBJECT = "[Android]Suggestions for "+(IS_PAID?"Paid":"Free")+" message Bible";
  public static final String DATABASE_NAME = "message_20180125.db";
}
