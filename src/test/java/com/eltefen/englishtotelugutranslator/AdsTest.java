/*
 * Robolectric tests of the ad flow, built on AppTest's helpers home, launch, idle and nextStarted.
 * They cover the remote config fallback, which key each unit lands in, banners and the exit ad,
 * the kept interstitial, the app open ad's showing and one-hour freshness, and the update dialog.
 * Static switches such as AppConstants.isAdsDisabled and DualAllInOneAdsUtils.isTestMode are
 * restored in finally, because static state outlives a test. Dialog checks count ShadowDialog's
 * shown dialogs.
 */
package com.eltefen.englishtotelugutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltefen.englishtotelugutranslator.customutil.adsclass.CustomAdUtility;
import com.eltefen.englishtotelugutranslator.ui.DualTeluguMainActivity;
import com.eltefen.englishtotelugutranslator.model.AdsClass;
import com.eltefen.englishtotelugutranslator.utils.AppConstants;
import com.eltefen.englishtotelugutranslator.utils.DualAllInOneAdsUtils;
import com.eltefen.englishtotelugutranslator.utils.DualAppOpenManager;
import com.eltefen.englishtotelugutranslator.utils.RemoteConfigManager;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import common.AdConfigStore;

public class AdsTest extends AppTest {

    @Test
    public void withNoNetworkTheFetchFailsAndTheBuiltInConfigApplies() throws Exception {
        // Seeds a marker so the loop can tell when the fetch started by the app's onCreate has
        // written the store.
        AdConfigStore.putString(AdConfigStore.ADMOB_BANNER_ID, "before the fetch");
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
        // queued main-thread work can run.
        for (int i = 0; i < 100 && "before the fetch".equals(AdConfigStore.getString(AdConfigStore.ADMOB_BANNER_ID)); i++) {
            Thread.sleep(50);
            idle();
        }
        // These are the built-in values applied when the fetch fails. The APP_VERSION of "37" is
        // the base that the update test raises to "38".
        assertEquals("YOUR_ADMOB_UNIT_ID_3", AdConfigStore.getString(AdConfigStore.ADMOB_BANNER_ID));
        assertEquals("YOUR_ADMOB_UNIT_ID_2", AdConfigStore.getString(AdConfigStore.ADMOB_NATIVE_BANNER));
        assertEquals("YOUR_ADMOB_UNIT_ID_1", AdConfigStore.getString(AdConfigStore.ADMOB_INTERSTITIAL_ID));
        assertEquals("YOUR_ADMOB_UNIT_ID_4", AdConfigStore.getString(AdConfigStore.ADMOB_NEW_APP_OPEN));
        assertEquals("YOUR_FB_UNIT_ID_2", AdConfigStore.getString(AdConfigStore.FB_BANNER_ID));
        assertEquals("37", AdConfigStore.getString(AdConfigStore.APP_VERSION));
        assertEquals("https://play.google.com/store/apps/details?id=com.dictionary.englishtotelugutranslator",
                AdConfigStore.getString(AdConfigStore.APP_LINK));
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", AdConfigStore.getString(AdConfigStore.MORE_APP));
    }

    @Test
    public void eachAppliedUnitComesFromItsOwnKey() throws Exception {
        // applyAdsConfig is private, so reflection calls it directly with JSON parsed by Gson.
        Method apply = RemoteConfigManager.class.getDeclaredMethod("applyAdsConfig", AdsClass.class);
        apply.setAccessible(true);
        apply.invoke(new RemoteConfigManager(), new Gson().fromJson(
                "{\"admob_native\":\"native unit\",\"admob_rewarded\":\"rewarded unit\"}", AdsClass.class));
        // Two units with different values catch any crossing of the native and rewarded keys.
        assertEquals("native unit", AdConfigStore.getString(AdConfigStore.ADMOB_NATIVE_BANNER));
        assertEquals("rewarded unit", AdConfigStore.getString(AdConfigStore.ADMOB_REWARDED_ID));
    }

    @Test
    public void bothBannerContainersHoldAnAd() {
        DualTeluguMainActivity home = home();
        // Each of the two containers must hold an AdView as its first child.
        assertTrue(((FrameLayout) home.findViewById(R.id.bannerAds)).getChildAt(0) instanceof AdView);
        assertTrue(((FrameLayout) home.findViewById(R.id.fl_adplaceholder_main)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void withAdsDisabledNothingLoads() {
        // A static switch, restored in finally so later tests load ads again.
        AppConstants.isAdsDisabled = true;
        try {
            DualTeluguMainActivity home = home();
            assertEquals(0, ((FrameLayout) home.findViewById(R.id.bannerAds)).getChildCount());
            // Back opens the exit dialog, whose ad container must also stay empty.
            home.onBackPressed();
            assertEquals(0, ((FrameLayout) DualTeluguMainActivity.exitDialog.findViewById(R.id.dialog_adsExit)).getChildCount());
        } finally {
            AppConstants.isAdsDisabled = false;
        }
    }

    @Test
    public void aTileTapShowsTheKeptInterstitial() {
        DualTeluguMainActivity home = home();
        // Tapping the quote tile shows the interstitial loaded earlier, seen as exactly one shown
        // dialog.
        home.findViewById(R.id.llQuote).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theExitDialogShowsTheNativeAd() {
        DualTeluguMainActivity home = home();
        home.onBackPressed();
        // exitDialog is a static field of the home activity, set once back has opened the dialog.
        assertTrue(((FrameLayout) DualTeluguMainActivity.exitDialog.findViewById(R.id.dialog_adsExit)).getChildAt(0) instanceof AdView);
    }

    private static void backgroundAndForeground(ActivityController<?> controller) {
        // Pausing and stopping, then restarting and resuming, mimics the app leaving and
        // returning. One second of idling lets delayed main-thread work run in between.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        idle();
    }

    @Test
    public void anAppOpenAdShowsOnceWhenTheAppComesToTheForeground() {
        ActivityController<DualTeluguMainActivity> controller = launch(DualTeluguMainActivity.class, null);
        backgroundAndForeground(controller);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // A second return while the first ad is still showing must not add a dialog.
        backgroundAndForeground(controller);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // After a dismissal, the next return must show a new ad in a different dialog object.
        ad.dismiss();
        idle();
        backgroundAndForeground(controller);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        // Dismissed so that no dialog stays open after the test.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    @Test
    public void inTestModeTheAppOpenAdComesFromTheTestUnitAlone() {
        DualAllInOneAdsUtils.isTestMode = true;
        try {
            backgroundAndForeground(launch(DualTeluguMainActivity.class, null));
            ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            // The shown text must name only the test unit id.
            assertEquals("Ad " + AppConstants.testAppOpenUnitId + " (tap to close)",
                    ((TextView) content.getChildAt(0)).getText().toString());
            ShadowDialog.getLatestDialog().dismiss();
            idle();
        } finally {
            DualAllInOneAdsUtils.isTestMode = false;
        }
    }

    @Test
    public void aLoadedAppOpenAdStaysFreshForAnHour() throws Exception {
        DualAppOpenManager manager = new DualAppOpenManager((TeluguDualRedesignApp) app);
        manager.loadAd();
        idle();
        // loadTimeMillis is private, so reflection backdates it.
        Field loadTime = DualAppOpenManager.class.getDeclaredField("loadTimeMillis");
        loadTime.setAccessible(true);
        // At 59 minutes old the ad is still available and at 61 it is not, which brackets the
        // one-hour limit.
        loadTime.setLong(manager, System.currentTimeMillis() - 59 * 60 * 1000);
        assertTrue(manager.isAdAvailable());
        loadTime.setLong(manager, System.currentTimeMillis() - 61 * 60 * 1000);
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void checkVersionCodeOffersTheUpdateOnlyForAHigherVersion() {
        DualTeluguMainActivity home = home();
        // Starting the home screen with the built-in version shows no dialog at all.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // A remote version above the installed one must bring up the update dialog.
        AdConfigStore.putString(AdConfigStore.APP_VERSION, "38");
        CustomAdUtility.checkVersionCode(home);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing Update must start a VIEW intent for the stored app link.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AdConfigStore.getString(AdConfigStore.APP_LINK), store.getDataString());
    }
}
