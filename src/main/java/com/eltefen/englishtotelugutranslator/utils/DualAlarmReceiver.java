/*
 * Handles two kinds of broadcast. After boot it schedules the daily alarm again through
 * AlarmNotificationHelper, passing 9 and 30. Any other broadcast posts a notification whose text
 * is the "wod" extra.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DualAlarmReceiver extends BroadcastReceiver {

    String tag = "DualAlarmReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {

        // A broadcast with no action skips the boot check and falls through to the notification
        // path.
        if (intent.getAction() != null && context != null) {
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                Log.d(tag, "onReceive: BOOT_COMPLETED");
                // Restore the daily alarm after the device boots
                AlarmNotificationHelper.scheduleDailyAlarm(context, DualAlarmReceiver.class, 9, 30);
                // Returning here keeps a boot broadcast from also posting a notification.
                return;
            }
        }
        Log.d(tag, "onReceive: " + intent.getStringExtra("wod"));
        AlarmNotificationHelper.showNotification(context, "Today's new Words", intent.getStringExtra("wod"));

    }
}
