/*
 * Checks the word-of-the-day alarm. The application's start schedules a repeating alarm whose
 * PendingIntent targets DualAlarmReceiver with a "wod" extra, and a boot broadcast schedules it
 * again without posting anything. Firing the alarm, or broadcasting straight to the receiver,
 * posts a "Today's new Words" notification. Tests read the alarm already scheduled when the test
 * body starts.
 */
package com.eltefen.englishtotelugutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.eltefen.englishtotelugutranslator.utils.DualAlarmReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

import database.WordDatabase;

public class DailyWordTest extends AppTest {
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(AlarmManager.class);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    private Intent alarmIntent() {
        // Reads the intent saved in the PendingIntent of the earliest scheduled alarm; its "wod"
        // extra carries the word text.
        return shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
    }

    @Test
    public void theAppStartSchedulesADailyAlarmForTheNext930WithAWord() {
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, next.get(Calendar.MINUTE));
        // Strictly after now and at most one day ahead, so when today's 9:30 has already passed
        // the trigger must be tomorrow's.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        Intent intent = alarmIntent();
        assertEquals(DualAlarmReceiver.class.getName(), intent.getComponent().getClassName());
        // The part before " - " is searched in the database, and the first hit's translatedWord
        // must equal the part after it, so the extra holds a real entry.
        String[] word = intent.getStringExtra("wod").split(" - ");
        assertEquals(word[1], new WordDatabase(app).searchWords(word[0]).get(0).translatedWord);
    }

    @Test
    public void bootSchedulesTheAlarmAgainAndPostsNothing() {
        // Cancels every alarm first, so the count after boot shows that the boot broadcast alone
        // scheduled exactly one.
        shadowOf(alarms).getScheduledAlarms().forEach(alarm -> alarms.cancel(alarm.operation));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void theAlarmPostsTheWordOfTheDay() throws Exception {
        // Sending the alarm's PendingIntent delivers the same intent the alarm would deliver when
        // it fires.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        idle();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Today's new Words", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(alarmIntent().getStringExtra("wod"), posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aBroadcastWithNoWordStillPosts() {
        app.sendBroadcast(new Intent(app, DualAlarmReceiver.class));
        idle();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Today's new Words", posted.extras.getString(Notification.EXTRA_TITLE));
        // Without a "wod" extra the notification text is null, yet the title is still set.
        assertNull(posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
