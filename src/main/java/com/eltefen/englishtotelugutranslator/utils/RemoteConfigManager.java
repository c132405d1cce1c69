/*
 * Fills AdConfigStore with ad unit ids and app links, first from the JSON in defaultConfigJson and
 * then from a remote config value. fetchAndActivate applies the defaults at once, then starts an
 * asynchronous fetch handled by onFetchComplete. On success that method parses the JSON stored
 * under remoteKey and applies it; on failure it applies the defaults again. Every store write in
 * this class goes through applyAdsConfig, so readers such as DualAppOpenManager see the defaults
 * until a fetch succeeds.
 */
package com.eltefen.englishtotelugutranslator.utils;

import android.util.Log;

import com.eltefen.englishtotelugutranslator.R;
import com.eltefen.englishtotelugutranslator.model.AdsClass;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import common.AdConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {
    private FirebaseRemoteConfig remoteConfig;

    String remoteKey = "scteluguapp";
    String defaultConfigJson = "{\"admob\":\"true\",\"admob_appid\":\"YOUR_ADMOB_APP_ID\",\"admob_interstitial\":\"YOUR_ADMOB_UNIT_ID_1\",\"admob_rewarded\":\"YOUR_ADMOB_UNIT_ID_2\",\"admob_square_banner\":\"YOUR_ADMOB_UNIT_ID_3\",\"admob_banner\":\"YOUR_ADMOB_UNIT_ID_3\",\"admob_native\":\"YOUR_ADMOB_UNIT_ID_2\",\"admob_splash_ads\":\"YOUR_ADMOB_UNIT_ID_1\",\"admob_appopen\":\"YOUR_ADMOB_UNIT_ID_4\",\"fb_appid\":\"YOUR_FB_APP_ID\",\"fb_interstitial\":\"YOUR_FB_UNIT_ID_1\",\"fb_rewarded\":\"YOUR_FB_UNIT_ID_1\",\"fb_banner\":\"YOUR_FB_UNIT_ID_2\",\"fb_native\":\"YOUR_FB_UNIT_ID_3\",\"fb_splash_ads\":\"YOUR_FB_UNIT_ID_1\",\"fb_appopen\":\"YOUR_FB_UNIT_ID_4\",\"iornsource_id\":\"YOUR_IRONSOURCE_APP_KEY\",\"moreapps\":\"https://play.google.com/store/apps/developer?id=ExampleStudio\",\"privacy_policy\":\"https://examplestudio.example/privacy-policy.html\",\"applink\":\"https://play.google.com/store/apps/details?id=com.dictionary.englishtotelugutranslator\",\"app_version\":\"37\"}";
    AdsClass adsConfig;

    public RemoteConfigManager() {
        // The tasks returned by setConfigSettingsAsync and setDefaultsAsync are not awaited. With
        // the 3600 s minimum interval, a fetch within an hour of the last one returns cached
        // values instead of contacting the server.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * On success the value is parsed with JSONObject first. Text that is not a JSON object throws
     * JSONException, which is logged and leaves the earlier defaults in AdConfigStore; the success
     * log line still prints afterwards. If neither the server nor the XML defaults supply
     * remoteKey, getString returns an empty string, which fails parsing the same way.
     */
    private void onFetchComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            String configJson = remoteConfig.getString(remoteKey);
            Log.d("TAG", "Firebase ::: jsonTest " + configJson);
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                // The parsed object is turned back into text and mapped onto AdsClass by Gson.
                applyAdsConfig(new Gson().fromJson(jsonObject.toString(), AdsClass.class));
            } catch (JSONException e) {
                Log.e("FirebaseConfigManager", "JSON Parsing error", e);
            }
            Log.d("FirebaseConfigManager", "Fetch and activate succeeded");

        } else {
            Log.d("FirebaseConfigManager", "Fetch and faild");
            // A failed fetch reapplies the same defaults set in fetchAndActivate, so the store
            // ends up as it was before the fetch.
            applyAdsConfig(new Gson().fromJson(defaultConfigJson, AdsClass.class));
        }
    }

    public void fetchAndActivate() {
        // The defaults are applied synchronously before the fetch starts, so AdConfigStore holds
        // values even if the fetch never completes.
        adsConfig = new Gson().fromJson(defaultConfigJson, AdsClass.class);
        applyAdsConfig(new Gson().fromJson(defaultConfigJson, AdsClass.class));
        Log.d("TAG", "Firebase ::: fetchAndActivate ");

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this::onFetchComplete);
    }

    /**
     * Copies each AdsClass getter into its AdConfigStore key, overwriting earlier values. The
     * splash ids have no field of their own: ADMOB_SPLASH_ID takes the admob interstitial id and
     * FB_SPLASH_ID takes the fb interstitial id.
     */
    void applyAdsConfig(AdsClass config) {
        AdConfigStore.putString(AdConfigStore.ADMOB_BANNER_ID, config.getAdmobBanner());
        AdConfigStore.putString(AdConfigStore.ADMOB_NATIVE_BANNER, config.getAdmobNative());
        AdConfigStore.putString(AdConfigStore.ADMOB_REWARDED_ID, config.getAdmobRewarded());
        AdConfigStore.putString(AdConfigStore.ADMOB_NEW_APP_OPEN, config.getAdmobAppOpen());
        AdConfigStore.putString(AdConfigStore.ADMOB_APP_ID, config.getAdmobAppId());
        AdConfigStore.putString(AdConfigStore.ADMOB_INTERSTITIAL_ID, config.getAdmobInterstitial());
        AdConfigStore.putString(AdConfigStore.ADMOB_SPLASH_ID, config.getAdmobInterstitial());

        Log.d("TAG", "Firebase Data set:::ADMOB_NEW_APP_OPEN: " + AdConfigStore.getString(AdConfigStore.ADMOB_NEW_APP_OPEN));
        Log.d("TAG", "Firebase Data set::: ADMOB_BANNER_ID" + AdConfigStore.getString(AdConfigStore.ADMOB_BANNER_ID));
        Log.d("TAG", "Firebase Data set:::ADMOB_INTRESTIAL_ID ::" + AdConfigStore.getString(AdConfigStore.ADMOB_INTERSTITIAL_ID));
        Log.d("TAG", "Firebase Data set:::ADMOB_NATIVE_BANNER : " + AdConfigStore.getString(AdConfigStore.ADMOB_NATIVE_BANNER));


        AdConfigStore.putString(AdConfigStore.FB_INTERSTITIAL_ID, config.getFbInterstitial());
        AdConfigStore.putString(AdConfigStore.FB_BANNER_ID, config.getFbBanner());
        AdConfigStore.putString(AdConfigStore.FB_NATIVE_ID, config.getFbNative());
        AdConfigStore.putString(AdConfigStore.FB_SPLASH_ID, config.getFbInterstitial());
        AdConfigStore.putString(AdConfigStore.MORE_APP, config.getMoreApps());
        AdConfigStore.putString(AdConfigStore.APP_VERSION, config.getAppVersion());
        AdConfigStore.putString(AdConfigStore.IRONSOURCE_ID, config.getIronSourceId());
        AdConfigStore.putString(AdConfigStore.APP_LINK, config.getAppLink());
        Log.d("TAG", "Firebase Data:set:: MORE_APP :" + AdConfigStore.getString(AdConfigStore.MORE_APP));
        Log.d("TAG", "Firebase Data:set:: APP_VERSION :" + AdConfigStore.getString(AdConfigStore.APP_VERSION));
        Log.d("TAG", "Firebase Data:set:: APP_LINK :" + AdConfigStore.getString(AdConfigStore.APP_LINK));
    }
}
