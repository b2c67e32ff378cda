/*
 * Robolectric tests for MainActivity's startup and crash handling. The first test launches the
 * activity twice against the "BIBLE" preferences, showing that "first_bible_code" is seeded with
 * "MSG" on a fresh run and left alone once it holds a value. The second saves the process-wide
 * default exception handler and security manager, then drives the handler present after setup. It
 * checks that the handler mails a crash report and tries to exit, and restores both globals
 * afterwards.
 */
package com.jalbeza.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("BIBLE", Context.MODE_PRIVATE);
    }

    @Test
    public void startSeedsFirstBibleCodeOnlyOnFirstRun() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("MSG", preferences().getString("first_bible_code", null));

        // A different stored value lets the second launch show that seeding is skipped.
        preferences().edit().putString("first_bible_code", "KJV").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("KJV", preferences().getString("first_bible_code", null));
    }

    @Test
    public void uncaughtExceptionMailsCrashReportAndExits() {
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager oldManager = System.getSecurityManager();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Allowing every permission but vetoing exit turns the handler's exit call into a
            // catchable SecurityException, so the test JVM keeps running.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkPermission(Permission perm, Object context) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
            try {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                        new RuntimeException("boom", new IllegalStateException("root cause")));
                // Reached only if the handler returned without trying to exit.
                fail("process was not ended");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }

            // Robolectric records the started intent rather than launching it, so it can be
            // inspected after the exit attempt.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, intent.getAction());
            assertEquals("mailto:crash-report@mail.example", intent.getDataString());
            assertEquals("jalbeza.bible.message Crash Report", intent.getStringExtra(Intent.EXTRA_SUBJECT));
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            // The first code is the seeded "MSG", and the second was never set.
            assertTrue(text.contains("first:MSG,second:null"));
            assertTrue(text.contains("java.lang.RuntimeException: boom"));
            assertTrue(text.contains("java.lang.IllegalStateException: root cause"));
            assertTrue(text.contains("APP_VERSION_NAME=2.7"));
            assertTrue(activity.isFinishing());
        } finally {
            // Both globals must be reset, or the exit veto and the crash handler leak into later
            // tests.
            System.setSecurityManager(oldManager);
            Thread.setDefaultUncaughtExceptionHandler(oldHandler);
        }
    }
}
