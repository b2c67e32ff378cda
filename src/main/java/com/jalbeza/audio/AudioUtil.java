/*
 * Seeds the shared "BIBLE" preferences with a default first Bible code when none is stored yet,
 * and hands out a fixed chapter-count table on request.
 */
package com.jalbeza.audio;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalbeza.bible.BuildConfig;
import com.jalbeza.util.Util;

public class AudioUtil {

    public static void initConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "BIBLE", Context.MODE_PRIVATE);
        String firstCode = sharedPreferences.getString("first_bible_code",
                null);
        // Only writes when the key is absent, so a code already stored is never overwritten;
        // commit() writes synchronously before returning.
        if (firstCode == null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("first_bible_code", BuildConfig.LOCAL_LANGUAGE_ABBR);
            editor.commit();
        }
    }

    /**
     * The context is unused, and every call returns the same shared array rather than a copy.
     */
    public static int[] getChapterCountArray(Context context) {
        return Util.PROTESTANT_CHAPTER_COUNT_ARRAY;
    }
}
