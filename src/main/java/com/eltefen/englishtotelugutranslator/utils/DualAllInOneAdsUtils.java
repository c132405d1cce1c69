package com.eltefen.englishtotelugutranslator.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import common.AdConfigStore;

/**
 * Banner, interstitial and exit ads for one activity. The unit ids come from AdConfigStore, or
 * from AppConstants' test ids in test mode; with AppConstants.isAdsDisabled nothing loads.
 */
public class DualAllInOneAdsUtils {
    public static boolean isTestMode = false;
    /** Static, so that a later instance shows what an earlier one loaded. */
    private static InterstitialAd interstitialAd;
    private final Activity activity;
    private AdView nativeAd;

    public DualAllInOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    private String unitId(String key, String testUnitId) {
        return isTestMode ? testUnitId : AdConfigStore.getString(key);
    }

    private AdView newAdView(AdSize size, String unitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(unitId);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public void loadBanner(FrameLayout container) {
        if (AppConstants.isAdsDisabled) {
            return;
        }
        container.removeAllViews();
        container.addView(newAdView(AdSize.BANNER, unitId(AdConfigStore.ADMOB_BANNER_ID, AppConstants.testBannerUnitId)));
    }

    public void loadInterstitial() {
        if (AppConstants.isAdsDisabled) {
            return;
        }
        InterstitialAd.load(activity, unitId(AdConfigStore.ADMOB_INTERSTITIAL_ID, AppConstants.testInterstitialUnitId),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /** Shows the kept interstitial, if one is loaded, and loads the next. */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
        loadInterstitial();
    }

    public void loadNativeAd() {
        if (AppConstants.isAdsDisabled) {
            return;
        }
        nativeAd = newAdView(AdSize.MEDIUM_RECTANGLE, unitId(AdConfigStore.ADMOB_NATIVE_BANNER, AppConstants.testNativeUnitId));
    }

    public void preloadAds() {
        if (interstitialAd == null) {
            loadInterstitial();
        }
        if (nativeAd == null) {
            loadNativeAd();
        }
    }

    /** Shows the loaded native ad in the exit dialog's container. */
    public void loadExitAd(FrameLayout container) {
        if (nativeAd != null) {
            container.removeAllViews();
            container.addView(nativeAd);
        }
    }
}
