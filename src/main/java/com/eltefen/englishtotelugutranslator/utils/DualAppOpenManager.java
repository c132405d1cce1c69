/*
 * Loads one app open ad at a time and shows it whenever the app process comes to the foreground.
 * The constructor registers this object for activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity. It also registers for process lifecycle
 * events, whose ON_START calls showAdIfAvailable. A loaded ad counts as usable for one hour after
 * loadTimeMillis. Dismissing a shown ad clears the reference and starts the next load, and a call
 * that cannot show also calls loadAd.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.eltefen.englishtotelugutranslator.TeluguDualRedesignApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import common.AdConfigStore;
import common.AppLogger;

import java.util.Date;

/** Loads and shows app open ads. */
public class DualAppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  /**
   * Static, so every instance of this class shares it. It turns true only in
   * onAdShowedFullScreenContent and false only on dismissal.
   */
  private static boolean isShowingAd = false;

  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private final TeluguDualRedesignApp application;
  private Activity currentActivity;

  /**
   * Wall-clock time of the last successful load in milliseconds, 0 until the first load completes.
   */
  private long loadTimeMillis = 0;

  public DualAppOpenManager(TeluguDualRedesignApp teluguDualRedesignApp) {
    this.application         = teluguDualRedesignApp;
    this.application.registerActivityLifecycleCallbacks(this); // Add activity lifecycle listener
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this); // Add process lifecycle event listener
  }

  /** Builds an ad request. */
  private AdRequest buildAdRequest() {
    return new AdRequest.Builder().build();
  }

  /** Checks if the ad was loaded less than the given number of hours ago. */
  private boolean isLoadedWithin(long hours) {
    // Elapsed time must be strictly below hours × 3,600,000 ms. With hours 1, an ad loaded
    // 3,599,999 ms ago passes and one loaded exactly 3,600,000 ms ago does not.
    long dateDifference = new Date().getTime() - loadTimeMillis;
    return dateDifference < (DateUtils.HOUR_IN_MILLIS * hours);
  }

  /** Load an ad. */
  public void loadAd() {
    // Do not load an ad if an unused one is still valid.
    if (isAdAvailable()) {
      return;
    }
    // Success stores the ad and stamps its load time. A failed load changes nothing, so the next
    // loadAd or foreground event tries again.
    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                DualAppOpenManager.this.appOpenAd = ad;
                DualAppOpenManager.this.loadTimeMillis = (new Date()).getTime();
              }
              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
              }
            };
    AdRequest request = buildAdRequest();
    // Outside test mode the unit comes from AdConfigStore under ADMOB_NEW_APP_OPEN, which
    // RemoteConfigManager.applyAdsConfig writes, so the load uses whatever value that method
    // stored last.
    if (DualAllInOneAdsUtils.isTestMode) {
      AppOpenAd.load(application, AppConstants.testAppOpenUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    } else {
      AppOpenAd.load(application, AdConfigStore.getString(AdConfigStore.ADMOB_NEW_APP_OPEN), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
  }

  /** Check if ad exists and can be shown. */
  public boolean isAdAvailable() {
    // False when no ad is held or the held ad is an hour old or more. A stale ad is not cleared
    // here; a successful loadAd replaces it.
    return appOpenAd != null && isLoadedWithin(1L);
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable() {
    try {
      // No show happens while another ad is on screen or none is usable. That branch calls loadAd,
      // which returns at once if a valid ad is already held.
      if (!isShowingAd && isAdAvailable()) {
        AppLogger.log("AppOpenManager", "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    DualAppOpenManager.this.appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show only calls the default handler, so appOpenAd and isShowingAd
                    // keep their values.
                    super.onAdFailedToShowFullScreenContent(adError);
                  }

                  @Override
                  public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                  }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // Shows on the activity last recorded by the lifecycle callbacks. Any exception thrown
        // here is caught below and printed.
        appOpenAd.show(currentActivity);

      } else {
        Log.d("AppOpenManager", "Can not show ad.");
        loadAd();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    this.currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared whenever any activity is destroyed; the next start or resume sets it again.
    currentActivity = null;
  }

  /** LifecycleObserver methods */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // Runs on each process ON_START, reached through DualAppOpenManager_LifecycleAdapter.
    showAdIfAvailable();
    Log.d("AppOpenManager", "onStart");
  }
}
