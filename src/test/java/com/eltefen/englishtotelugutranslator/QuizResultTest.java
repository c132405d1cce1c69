/*
 * Checks QuizResultActivity, started with 7 right, 2 wrong and 1 skipped given as string extras.
 * It covers the score text and play again returning home, with an interstitial shown only when
 * launchSource is 1. It also covers sharing result_view as a PNG through a FileProvider URI once
 * READ_MEDIA_IMAGES is granted, and a permission request otherwise.
 */
package com.eltefen.englishtotelugutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.eltefen.englishtotelugutranslator.ui.DualTeluguMainActivity;
import com.eltefen.englishtotelugutranslator.ui.QuizResultActivity;
import com.eltefen.englishtotelugutranslator.utils.DualAllInOneAdsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class QuizResultTest extends AppTest {

    private QuizResultActivity quiz() {
        // The counts are passed as strings, not ints.
        return start(QuizResultActivity.class, new Intent(app, QuizResultActivity.class)
                .putExtra("rightAns", "7").putExtra("wrongAns", "2").putExtra("skipQus", "1"));
    }

    private static String text(QuizResultActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheScoreFromTheExtras() {
        QuizResultActivity quiz = quiz();
        // With 7 right the score reads 70 of 100; the right and wrong counts carry a leading
        // space, the skip count none.
        assertEquals("70|100", text(quiz, R.id.tv_total_que));
        assertEquals(" 7", text(quiz, R.id.tv_total_right));
        assertEquals(" 2", text(quiz, R.id.tv_total_wrong));
        assertEquals("1", text(quiz, R.id.tv_total_skip_que));
    }

    @Test
    public void playAgainFinishesAndStartsTheHomeScreen() {
        QuizResultActivity quiz = quiz();
        quiz.findViewById(R.id.tv_play_again).performClick();
        assertTrue(quiz.isFinishing());
        assertEquals(DualTeluguMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With launchSource at 0, play again shows no ad dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // launchSource is static, so it is reset in finally to keep later tests in the default
        // state even when an assertion fails.
        TeluguDualRedesignApp.launchSource = 1;
        try {
            quiz = quiz();
            // The load answers through a callback posted to the main looper, so idle() delivers
            // the ad before play again is clicked.
            new DualAllInOneAdsUtils(quiz).loadInterstitial();
            idle();
            quiz.findViewById(R.id.tv_play_again).performClick();
            assertEquals(DualTeluguMainActivity.class.getName(), nextStarted().getComponent().getClassName());
            // The loaded interstitial shows as a single full-screen dialog.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            TeluguDualRedesignApp.launchSource = 0;
        }
    }

    @Test
    public void shareSendsTheSavedScoreCard() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        QuizResultActivity quiz = quiz();
        quiz.findViewById(R.id.tv_share_score).performClick();
        // Advances the main looper by 100 ms so that work the click posts within that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        // The receiving app needs this grant to read the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        // Decoding the shared file back through the content resolver and comparing sizes shows the
        // card is a capture of result_view at its laid-out size.
        Bitmap card = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri));
        assertEquals(quiz.findViewById(R.id.result_view).getWidth(), card.getWidth());
        assertEquals(quiz.findViewById(R.id.result_view).getHeight(), card.getHeight());
    }

    @Test
    public void shareWithoutThePermissionRequestsIt() {
        QuizResultActivity quiz = quiz();
        quiz.findViewById(R.id.tv_share_score).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ShadowActivity.PermissionsRequest request = shadowOf(quiz).getLastRequestedPermission();
        // The test expects request code 10, with READ_MEDIA_IMAGES as the first permission asked
        // for.
        assertEquals(10, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // The request shows up as one started ACTION_REQUEST_PERMISSIONS intent; the null after it
        // shows that no share intent was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertNull(nextStarted());
    }
}
