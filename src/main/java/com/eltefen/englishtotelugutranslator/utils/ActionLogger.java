/*
 * Writes text to logcat at debug level under the tag ActionLogger.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.util.Log;

public class ActionLogger {

    public static void log(String text) {
        Log.d("ActionLogger", text);
    }
}
