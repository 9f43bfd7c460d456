/*
 * Logs msg at debug level, tag LogUtils, only when BuildConfig.LOG_DEBUG holds.
 */
package com.Quaviro.Fighter;

import android.util.Log;

public class LogUtils {
    public static void out(String msg) {
        if (BuildConfig.LOG_DEBUG)
            Log.d("LogUtils", msg);
    }
}
