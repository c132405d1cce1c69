/*
 * Base for the Robolectric tests of the app. launch builds a screen with Robolectric, sets it up
 * and records its controller. It then drains the main looper, so work posted during setup has run
 * before a test reads the screen. start and home return the activity itself. After each test,
 * stopActivities pauses, stops and destroys every recorded controller in launch order.
 */
package com.eltefen.englishtotelugutranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eltefen.englishtotelugutranslator.ui.DualTeluguMainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens on the app that robolectric.properties names, and stops them after each test, so
 * that the process lifecycle, which outlives a test, comes back to the background.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The application from RuntimeEnvironment; nextStarted reads the intents it started through
     * its shadow.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() creates, starts, resumes and makes the activity visible, so the returned screen
        // is ready for clicks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Runs handlers posted while the screen was set up; without this, views filled by posted
        // work would still be empty.
        idle();
        return controller;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    protected DualTeluguMainActivity home() {
        return start(DualTeluguMainActivity.class, null);
    }

    protected Intent nextStarted() {
        // Pops the oldest intent the app started, or null when none remain; each call consumes
        // one, so tests must read them in the order they were started.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }
}
