/*
 * Schedules a daily repeating broadcast to a given receiver and builds the notification it can
 * post. scheduleDailyAlarm picks a random word once, at scheduling time, and puts it in the intent
 * before setting an RTC_WAKEUP alarm. showNotification creates the channel on Android O and later
 * before posting under a fixed id, so each new notification replaces the one already shown.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.util.Calendar;

import database.WordDatabase;
import model.WordItem;

/** The daily word: its repeating alarm and the notification that the alarm posts. */
public class AlarmNotificationHelper {
    /**
     * Shared by the channel and the builder, because on O and later a notification must name an
     * existing channel.
     */
    private static final String CHANNEL_ID = "daily_word";

    /**
     * Repeats daily from the next hour:minute. The broadcast carries a random word as "english -
     * telugu" in "wod".
     */
    public static void scheduleDailyAlarm(Context context, Class<?> receiverClass, int hour, int minute) {
        Intent intent = new Intent(context, receiverClass);
        // try-with-resources closes the helper. prepareDatabase fills the table first so
        // getRandomWord has rows to pick from. If loading fails, the intent carries no "wod"
        // extra.
        try (WordDatabase database = new WordDatabase(context)) {
            database.prepareDatabase();
            WordItem word = database.getRandomWord();
            intent.putExtra("wod", word.englishWord + " - " + word.translatedWord);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // If today's time has already passed, for example 9:30 when it is 10:00, the first run
        // moves to 9:30 tomorrow; otherwise it fires today.
        if (!time.after(Calendar.getInstance())) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        // With the same receiver and request code 0, a later call reuses this PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras. FLAG_IMMUTABLE is required on newer Android.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires first at the computed time and then every INTERVAL_DAY. The word in the extra
        // stays the one chosen above until the alarm is scheduled again.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static void showNotification(Context context, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannelFactory.createChannel(CHANNEL_ID, "Daily word", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Fixed id 1 means a new notification replaces the one shown. Auto-cancel removes it when
        // tapped.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
