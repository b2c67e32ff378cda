/*
 * Base activity that installs a process-wide crash handler for its lifetime. onCreate swaps in a
 * handler that routes any uncaught exception to handleUncaughtException. onDestroy puts the
 * earlier handler back only if this instance's handler is still the installed one. On a crash, the
 * stored first and second Bible codes, the cause chain from getStackTrace and the device summary
 * from getPhoneInfo are joined into a mail draft, the mail app is launched, and the process is
 * ended. grantPermission holds the version-dependent logic for letting another package read
 * content URIs.
 */
package com.jalbeza.bible;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    private Thread.UncaughtExceptionHandler previousHandler;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler each time any subclass is created, so the most
        // recently created activity reports every later crash until it is destroyed.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleUncaughtException(thread, throwable);
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands crashes back to the handler this activity replaced, so it is not held after destroy.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            // If an activity created later has installed its own handler since, the check fails
            // and that newer handler stays in place.
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    /**
     * Hands the report to the user's mail app, if there is one, and then ends the process; the
     * activity is started first so the mail screen is requested before this process dies.
     */
    private void handleUncaughtException(Thread thread, Throwable e) {
        SharedPreferences sharedPreferences = getSharedPreferences("BIBLE", MODE_PRIVATE);
        // Either code is null if it was never stored, and the string concatenation below then
        // prints the word null in the report.
        String first = sharedPreferences.getString("first_bible_code", null);
        String second = sharedPreferences.getString("second_bible_code", null);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:crash-report@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getPackageName() + " Crash Report");
        // No thread name is passed, so the report text starts directly with the exception's trace.
        String stackTrace = getStackTrace(null, e);
        String phoneInfo = getPhoneInfo();
        String message = "The app crashed, but a report will be sent to developer to help fix the issue !" +
                "\n\nfirst:" + first + ",second:" +second + "\n\n" + stackTrace + "\n" + phoneInfo +
                "\n\nThe email will be sent to app developer. Please do not remove the above content.";
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException noMailApp) {
            // No mail app: the report is dropped, and the process still ends below.
        }
        // The activity is finished before the process is killed; System.exit is a further exit in
        // case the kill call returns.
        finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * From Lollipop on, one read-grant flag on the intent is enough and uris is not read; on older
     * versions each URI in the list is granted to packageName one at a time.
     */
    private void grantPermission(Context context,
                                 Intent intent, final String packageName,
                                 final List<Uri> uris) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            for (Uri uri : uris) {
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }
    private String getStackTrace(String threadName, Throwable throwable) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);

        if (threadName != null && !TextUtils.isEmpty(threadName)) {
            printWriter.println(threadName);
        }

        // Prints each throwable in the cause chain in turn. printStackTrace already adds a Caused
        // by section, so a nested cause appears inside its parent's trace and again on its own.
        while (throwable != null) {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        }

        String stacktraceAsString = result.toString();
        printWriter.close();
        return stacktraceAsString;
    }

    /**
     * Builds one KEY=value line per item, each preceded by a newline. It starts with the screen's
     * pixel size from the display metrics and the default locale's country and language, then
     * lists Build fields, the SDK level and release, and ends with the app's version name.
     */
    public String getPhoneInfo() {
        String phoneInfo = "\nSCREEN_WIDTH=" + getResources().getDisplayMetrics().widthPixels
                + " SCREEN_HEIGHT=" + getResources().getDisplayMetrics().heightPixels;
        phoneInfo += "\nCOUNTRY=" + Locale.getDefault().getCountry() + " LANGUAGE=" + Locale.getDefault().getLanguage();
        phoneInfo += "\nMANUFACTURER=" + Build.MANUFACTURER;
        phoneInfo += "\nPRODUCT=" + Build.PRODUCT;
        phoneInfo += "\nBRAND=" + Build.BRAND;
        phoneInfo += "\nMODEL=" + Build.MODEL;
        phoneInfo += "\nBOARD=" + Build.BOARD;
        phoneInfo += "\nDEVICE=" + Build.DEVICE;
        phoneInfo += "\nFINGERPRINT=" + Build.FINGERPRINT;
        phoneInfo += "\nHARDWARE=" + Build.HARDWARE;
        phoneInfo += "\nHOST=" + Build.HOST;
        phoneInfo += "\nDISPLAY=" + Build.DISPLAY;
        phoneInfo += "\nDEVICEID=" + Build.ID;
        phoneInfo += "\nUSER=" + Build.USER;
        phoneInfo += "\nSERIAL=" + Build.SERIAL;
        phoneInfo += "\nSDK_INT=" + Build.VERSION.SDK_INT;
        phoneInfo += "\nANDROID_VERSION=" + Build.VERSION.RELEASE;
        phoneInfo += "\nAPP_VERSION_NAME=" + BuildConfig.VERSION_NAME;

        return phoneInfo;
    }
}
