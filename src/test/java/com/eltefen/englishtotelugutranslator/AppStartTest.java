/*
 * Checks the start path as Android runs it: the application is the app's own class with Firebase
 * initialized, and the launcher activity opens with the home scroll view visible and the word list
 * hidden.
 */
package com.eltefen.englishtotelugutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.FirebaseApp;

import org.junit.Test;

public class AppStartTest extends AppTest {

    @Test
    public void startsTheApplicationThenTheLauncherShowsTheHomeScreen() throws Exception {
        assertTrue(app instanceof TeluguDualRedesignApp);
        assertFalse(FirebaseApp.getApps(app).isEmpty());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the manifest's launch intent rather than being named in
        // the test, so it follows whatever the manifest declares.
        Activity home = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        assertEquals(View.VISIBLE, home.findViewById(R.id._scroll_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.wordList).getVisibility());
    }
}
