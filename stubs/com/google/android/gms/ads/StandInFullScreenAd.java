// Stand-in for the Google Mobile Ads SDK (not served in a version with this API): see README.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** What the app open and interstitial stand-ins share: a load that answers, and a full-screen placeholder. */
public abstract class StandInFullScreenAd {
    private FullScreenContentCallback callback;
    private String adUnitId;

    /** Answers the load on the main looper with the ad for the unit. */
    protected static <T extends StandInFullScreenAd> void answer(AdLoadCallback<T> callback, T ad, String adUnitId) {
        ((StandInFullScreenAd) ad).adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Puts up a placeholder naming the unit, that a tap or back dismisses. */
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad " + adUnitId + " (tap to close)");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
