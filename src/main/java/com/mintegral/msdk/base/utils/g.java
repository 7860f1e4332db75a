package com.mintegral.msdk.base.utils;

import android.util.Log;

/**
 * The SDK's logging: a for debug lines, b for errors.
 */
public final class g {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void b(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
