/*
 * Wraps the NotificationChannel constructor; callers must run on API 26 or later, where that class
 * exists.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
