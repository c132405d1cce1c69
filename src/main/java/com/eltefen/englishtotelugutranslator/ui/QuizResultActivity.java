/*
 * Shows the score of a finished quiz from intent extras, loads a banner ad and offers two actions:
 * playing again and sharing an image of the result card. onCreate inflates the layout and then
 * calls initViews, which finds the views, fills in the results and wires the ad and both buttons.
 * Sharing goes through shareScore, which captures the card only once the permission held in
 * storagePermissionName has been granted.
 */
package com.eltefen.englishtotelugutranslator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import com.eltefen.englishtotelugutranslator.R;
import com.eltefen.englishtotelugutranslator.TeluguDualRedesignApp;
import com.eltefen.englishtotelugutranslator.utils.ActionLogger;
import com.eltefen.englishtotelugutranslator.utils.DualAllInOneAdsUtils;
import com.eltefen.englishtotelugutranslator.utils.ImageShareHelper;

import common.AppLogger;

public class QuizResultActivity extends AppCompatActivity {

    TextView totalQuestionsView;
    TextView rightAnswersView;
    TextView wrongAnswersView;
    TextView skippedView;
    TextView playAgainButton;
    TextView shareButton;
    CardView resultCardView;
    FrameLayout bannerContainer;
    /**
     * Chosen by API level: READ_MEDIA_IMAGES from API 33 (TIRAMISU) on, READ_EXTERNAL_STORAGE
     * below it. The check in shareScore and the request in requestStoragePermission read this one
     * field, so they always ask about the same permission.
     */
    final String storagePermissionName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Must run after setContentView, because every lookup here searches the activity_quiz_result
     * layout. showQuizResults comes after the four result views are assigned, since it writes into
     * them.
     */
    private void initViews() {
        totalQuestionsView = findViewById(R.id.tv_total_que);
        skippedView = findViewById(R.id.tv_total_skip_que);
        rightAnswersView = findViewById(R.id.tv_total_right);
        wrongAnswersView = findViewById(R.id.tv_total_wrong);
        showQuizResults();
        playAgainButton = findViewById(R.id.tv_play_again);
        resultCardView = findViewById(R.id.result_view);
        bannerContainer = findViewById(R.id.bannerResult);
        DualAllInOneAdsUtils adManager = new DualAllInOneAdsUtils(this);
        adManager.loadBanner(bannerContainer);
        // Both branches close this screen and open DualTeluguMainActivity. Only when
        // TeluguDualRedesignApp.launchSource is 1 does it also show an interstitial. finish() does
        // not end this method, so startActivity still runs after it.
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                if (TeluguDualRedesignApp.launchSource == 1) {
                    Intent intent = new Intent(QuizResultActivity.this, DualTeluguMainActivity.class);
                    startActivity(intent);
                    DualAllInOneAdsUtils adManager = new DualAllInOneAdsUtils(QuizResultActivity.this);
                    adManager.showInterstitialAd();
                } else {
                    Intent intent = new Intent(QuizResultActivity.this, DualTeluguMainActivity.class);
                    startActivity(intent);
                }
            }
        });
        shareButton = findViewById(R.id.tv_share_score);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Handler made on the UI thread posts to the main looper, so shareScore runs
                // there 100 ms after the tap instead of inside the click callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QuizResultActivity.this.shareScore();
                    }
                }, 100);

            }
        });
    }

    /**
     * Renders the view to a bitmap, saves it and shares a content URI for the file. The authority
     * is the package name plus ".fileprovider", which must match a FileProvider declared by the
     * app, or getUriForFile throws IllegalArgumentException. It relies on
     * ImageShareHelper.savedImagePath naming the file that saveImage just wrote. A false return
     * from saveImage only shows a short toast.
     */
    private void shareResultImage(ViewGroup viewGroup) {
        Bitmap bitmap = ImageShareHelper.captureView(viewGroup);
        boolean saved = ImageShareHelper.saveImage(bitmap, QuizResultActivity.this);
        if (saved) {
            Uri sourceUri = FileProvider.getUriForFile(QuizResultActivity.this, getPackageName() + ".fileprovider", ImageShareHelper.savedImagePath);
            AppLogger.log("imageshare", "::" + sourceUri);
            AppLogger.log("imageshare", "::" + ImageShareHelper.savedImagePath);
            ImageShareHelper.shareImage(sourceUri, QuizResultActivity.this);
        } else {
            Toast.makeText(QuizResultActivity.this, "Some Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares only when the image-read permission is already granted. Otherwise it only asks for the
     * permission, and this call starts no share.
     */
    public void shareScore() {
        int storagePermission = ContextCompat.checkSelfPermission(QuizResultActivity.this, storagePermissionName);
        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
            shareResultImage(resultCardView);
        } else {
            requestStoragePermission();
        }
    }

    /**
     * The rightAns and wrongAns extras must be numeric strings, or Integer.parseInt throws
     * NumberFormatException before any view is filled. The total line multiplies both numbers by
     * ten: with rightAns "7" and a totQuestion resource of "10" it reads "70|100".
     */
    void showQuizResults() {
        Intent intent = getIntent();

        int rightAns = Integer.parseInt(intent.getStringExtra("rightAns"));
        int wrongAns = Integer.parseInt(intent.getStringExtra("wrongAns"));

        rightAnswersView.setText(" " + intent.getStringExtra("rightAns"));
        wrongAnswersView.setText(" " + intent.getStringExtra("wrongAns"));
        totalQuestionsView.setText(rightAns * 10 + "|" + Integer.parseInt(getResources().
                getString(R.string.totQuestion)) * 10);

        ActionLogger.log("Action : " + intent.getStringExtra("action_activity"));
        // The skip count is shown exactly as passed, so a missing skipQus extra shows as "null".
        skippedView.setText("" + intent.getStringExtra("skipQus"));
    }

    /**
     * Requests storagePermissionName with request code 10, only on API 23 (M) or later and only
     * while the permission is still denied. On older versions it does nothing. Exceptions are
     * caught and printed, so callers never see a failure.
     */
    public void requestStoragePermission() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasPermission = checkSelfPermission(storagePermissionName);
                if (hasPermission == PackageManager.PERMISSION_DENIED)
                    requestPermissions(new String[]{storagePermissionName}, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        initViews();
    }
}
