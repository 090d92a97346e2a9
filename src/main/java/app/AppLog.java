/*
 * Sends error messages to the Android log under one fixed tag. With no arguments the text is
 * logged as is, so a stray percent sign in it cannot make String.format throw.
 */
package app;

import android.util.Log;

/**
 * The app's log: messages take String.format arguments.
 */
public final class AppLog {

    private static final String TAG = "Quiz";

    public static void error(String format, Object... args) {
        Log.e(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
