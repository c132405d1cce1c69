/*
 * Holds the remote ad JSON that Gson fills field by field through the SerializedName keys. A key
 * absent from the JSON leaves its field null, and each getter returns its field as is. The JSON
 * keys are spelled differently from AdConfigStore's keys, so the values are copied into the store
 * under its own names by RemoteConfigManager.applyAdsConfig, which the tests call.
 */
package com.eltefen.englishtotelugutranslator.model;

import com.google.gson.annotations.SerializedName;

/** The remote config's ad JSON, as Gson reads it. */
public class AdsClass {
    @SerializedName("admob_appid")
    private String admobAppId;
    @SerializedName("admob_banner")
    private String admobBanner;
    /**
     * admob_native must end up under the store's ADMOB_NATIVE_BANNER key, as
     * eachAppliedUnitComesFromItsOwnKey checks.
     */
    @SerializedName("admob_native")
    private String admobNative;
    @SerializedName("admob_rewarded")
    private String admobRewarded;
    @SerializedName("admob_interstitial")
    private String admobInterstitial;
    @SerializedName("admob_appopen")
    private String admobAppOpen;
    @SerializedName("fb_interstitial")
    private String fbInterstitial;
    @SerializedName("fb_banner")
    private String fbBanner;
    @SerializedName("fb_native")
    private String fbNative;
    /**
     * The JSON key is read exactly as spelled here, iornsource_id, so the remote JSON must use
     * that spelling for this field to fill.
     */
    @SerializedName("iornsource_id")
    private String ironSourceId;
    @SerializedName("moreapps")
    private String moreApps;
    @SerializedName("applink")
    private String appLink;
    /**
     * A string here. The version check later parses the stored app_version as an int.
     */
    @SerializedName("app_version")
    private String appVersion;

    public String getAdmobAppId() {
        return admobAppId;
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public String getAdmobRewarded() {
        return admobRewarded;
    }

    public String getAdmobInterstitial() {
        return admobInterstitial;
    }

    public String getAdmobAppOpen() {
        return admobAppOpen;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public String getFbNative() {
        return fbNative;
    }

    public String getIronSourceId() {
        return ironSourceId;
    }

    public String getMoreApps() {
        return moreApps;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
