/*
 * Writes messages to the Android log under one fixed tag, at verbose, debug, info and error
 * levels; tests read that tag back from the log.
 */
package com.dalvebex.shoppingguide.util.common;

import android.util.Log;

public class Logger {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
