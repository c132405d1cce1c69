package com.eltefen.englishtotelugutranslator;

import android.app.Application;

import com.eltefen.englishtotelugutranslator.utils.AlarmNotificationHelper;
import com.eltefen.englishtotelugutranslator.utils.DualAlarmReceiver;
import com.eltefen.englishtotelugutranslator.utils.DualAppOpenManager;
import com.eltefen.englishtotelugutranslator.utils.RateCounter;
import com.eltefen.englishtotelugutranslator.utils.RemoteConfigManager;

/**
 * The app's start: loads the remote ad config, registers the app open ads and schedules the daily
 * word alarm.
 */
public class TeluguDualRedesignApp extends Application {
    /**
     * Where the quiz was started from. With 1, QuizResultActivity's play again also shows an
     * interstitial.
     */
    public static int launchSource;

    @Override
    public void onCreate() {
        super.onCreate();
        RateCounter.init(this);
        new RemoteConfigManager().fetchAndActivate();
        new DualAppOpenManager(this);
        AlarmNotificationHelper.scheduleDailyAlarm(this, DualAlarmReceiver.class, 9, 30);
    }
}
