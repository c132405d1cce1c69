/*
 * Checks navigation and dialogs on the home screen. Tiles, drawer items and bottom bar items each
 * start a named screen, and the scan tiles depend on the camera and media permissions. Share and
 * rate build the expected intents, a rate dialog appears from the second creation, and back clears
 * the search before offering to exit. Each click is paired with exactly one intent read through
 * nextStarted.
 */
package com.eltefen.englishtotelugutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.eltefen.englishtotelugutranslator.ui.ConversationActivity;
import com.eltefen.englishtotelugutranslator.ui.ConversionPhrasesActivity;
import com.eltefen.englishtotelugutranslator.ui.DualOdiaSettings;
import com.eltefen.englishtotelugutranslator.ui.DualQuoteActivity;
import com.eltefen.englishtotelugutranslator.ui.DualScannerActivity;
import com.eltefen.englishtotelugutranslator.ui.DualTelScanActivity;
import com.eltefen.englishtotelugutranslator.ui.DualTeluguFavouritListActivity;
import com.eltefen.englishtotelugutranslator.ui.DualTeluguMainActivity;
import com.eltefen.englishtotelugutranslator.ui.DualTeluguOnlineTranslatorActivity;
import com.eltefen.englishtotelugutranslator.ui.GrammerListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

public class HomeScreenTest extends AppTest {

    /**
     * Consumes the next started intent and compares the class of its component.
     */
    private void assertStarts(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theQuoteComesFromRandomTxt() throws Exception {
        String quote = ((TextView) home().findViewById(R.id.txtQuote)).getText().toString();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("random.txt"), "UTF-8"))) {
            // Each line of random.txt wrapped in double quotes is a candidate, and the shown quote
            // must equal one of them. On failure the assertion message is the quote itself.
            assertTrue(quote, reader.lines().map(line -> "\"" + line + "\"").collect(Collectors.toList()).contains(quote));
        }
    }

    @Test
    public void eachTileDrawerItemAndBottomItemStartsItsScreen() {
        DualTeluguMainActivity home = home();
        int[] tiles = {R.id.llQuote, R.id.btnFav, R.id.llConversion, R.id.btnOnlineTranslate};
        Class<?>[] tileScreens = {DualQuoteActivity.class, DualTeluguFavouritListActivity.class,
                ConversionPhrasesActivity.class, DualTeluguOnlineTranslatorActivity.class};
        ((EditText) home.findViewById(R.id.searchEdt)).setText("tree");
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent started = nextStarted();
            assertEquals(tileScreens[i].getName(), started.getComponent().getClassName());
            if (i == 3) {
                assertEquals("tree", started.getStringExtra("headtranslation"));
            }
        }

        NavigationView drawer = home.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_word, R.id.nav_camera, R.id.nav_gallery, R.id.nav_grammer, R.id.nav_conv,
                R.id.nav_tran, R.id.nav_fav, R.id.nav_phar};
        // The camera and gallery drawer items both open DualScannerActivity directly, while the
        // scan tiles tested below first check permissions.
        Class<?>[] itemScreens = {DualQuoteActivity.class, DualScannerActivity.class, DualScannerActivity.class,
                GrammerListActivity.class, ConversationActivity.class, DualTeluguOnlineTranslatorActivity.class,
                DualTeluguFavouritListActivity.class, ConversionPhrasesActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Runs the menu item as if the user had selected it, with no flags.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertStarts(itemScreens[i]);
        }

        BottomNavigationView bottom = home.findViewById(R.id.bottom_nav_view);
        bottom.getMenu().performIdentifierAction(R.id.action_online, 0);
        assertStarts(DualTeluguOnlineTranslatorActivity.class);
        bottom.getMenu().performIdentifierAction(R.id.action_grammer, 0);
        assertStarts(GrammerListActivity.class);
        bottom.getMenu().performIdentifierAction(R.id.action_setting, 0);
        assertStarts(DualOdiaSettings.class);
    }

    @Test
    public void scanTilesNeedTheirPermissionsElseOpenTheAppSettings() {
        DualTeluguMainActivity home = home();
        // With no permission granted, both tiles send the user to this app's details page in
        // system settings, addressed by a package: URI.
        home.findViewById(R.id.llcamera_scan).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        home.findViewById(R.id.llgallery_scan).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // The media permission alone lets the gallery tile through but still not the camera tile.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.llcamera_scan).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        home.findViewById(R.id.llgallery_scan).performClick();
        assertEquals("gallery", nextStarted().getStringExtra("data"));

        // Grants add up, so camera and media are now both held; whether camera alone is enough is
        // not tested.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.llcamera_scan).performClick();
        Intent scan = nextStarted();
        assertEquals(DualTelScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("camera", scan.getStringExtra("data"));
    }

    @Test
    public void shareSendsThroughAChooserAndRateOpensTheStoreLink() {
        NavigationView drawer = home().findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the url_shortner string, which rate opens directly.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.url_shortner)));

        drawer.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(app.getString(R.string.url_shortner), rate.getDataString());
    }

    @Test
    public void theRateDialogShowsOnTheSecondCreation() {
        // Each home() is a new activity, so the creation count that brings up the rate dialog
        // outlives a single instance: none on the first, one on the second.
        home();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        home();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The iv_noway button only dismisses the dialog.
        rate.findViewById(R.id.iv_noway).performClick();
        assertFalse(rate.isShowing());

        // Two more creations follow; the latest dialog's iv_rate_now button dismisses it and opens
        // the store page built from the package name.
        home();
        home();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.iv_rate_now).performClick();
        assertFalse(rate.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void backClearsTheSearchThenOffersTheExitDialog() {
        DualTeluguMainActivity home = home();
        EditText search = home.findViewById(R.id.searchEdt);
        search.setText("wa");
        // The first back press with text in the field clears it and keeps the activity open.
        home.onBackPressed();
        assertEquals("", search.getText().toString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // exitDialog is static on DualTeluguMainActivity, so it is read from the class rather than
        // the instance.
        assertTrue(DualTeluguMainActivity.exitDialog.isShowing());
        DualTeluguMainActivity.exitDialog.findViewById(R.id.iv_exit).performClick();
        assertTrue(home.isFinishing());
    }
}
