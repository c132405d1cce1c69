/*
 * Writes debug log lines, either under a given tag or as "name : value" under AppLogger.
 */
package common;

import android.util.Log;

public class AppLogger {

    public static void log(String tag, String text) {
        Log.d(tag, text);
    }

    public static void logValue(String name, String value) {
        Log.d("AppLogger", name + " : " + value);
    }
}
