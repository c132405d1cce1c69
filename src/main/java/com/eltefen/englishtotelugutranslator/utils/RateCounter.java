package com.eltefen.englishtotelugutranslator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts home screen creations towards the rate dialog, kept in SharedPreferences. The app's start
 * calls init.
 */
public class RateCounter {
    public static int rateCount;
    public static String counterKey = "rate_counter";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    public static int getRateCount(String key) {
        return preferences.getInt(key, 0);
    }

    public static void saveRateCount(String key, int count) {
        preferences.edit().putInt(key, count).apply();
    }
}
