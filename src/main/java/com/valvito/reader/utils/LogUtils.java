/*
 * Sends error messages to the Android log, under a fixed tag or one the caller gives.
 */
package com.valvito.reader.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Used only by the one-argument e.
     */
    private static final String TAG = "BookReader";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
