/*
 * Holds app-wide values in public static fields: language names and codes, ad identifiers grouped
 * by network, a flag for turning ads off, ad type labels and a list of sample image addresses.
 * None of the fields is final, so any code can reassign them at run time and every reader sees the
 * new value.
 */
package com.eltefen.englishtotelugutranslator.utils;

public abstract class AppConstants {

    public static String englishName = "English";
    public static String teluguName = "Telugu";
    public static String englishCode = "en";
    public static String teluguCode = "te";

    public static String fbInterstitialId = "YOUR_FB_PLACEMENT_ID_1";
    public static String fbRewardedId = "YOUR_FB_PLACEMENT_ID_2";
    public static String fbSquareBannerId = "YOUR_FB_PLACEMENT_ID_1";
    public static String fbNativeId = "YOUR_FB_PLACEMENT_ID_3";
    public static String fbAppOpenId = "YOUR_FB_PLACEMENT_ID_4";
    public static String fbBannerId = "YOUR_FB_PLACEMENT_ID_5";
    public static String fbSplashId = "YOUR_FB_PLACEMENT_ID_6";

    /**
     * DualAppOpenManager uses testAppOpenUnitId in place of the configured unit when
     * DualAllInOneAdsUtils.isTestMode is set.
     */
    public static String testBannerUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String testInterstitialUnitId = "ca-app-pub-3940256099942544/8691691433";
    public static String testNativeUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String testAppOpenUnitId = "ca-app-pub-3940256099942544/3419835294";

    public static String hexIdOne = "YOUR_AD_UNIT_ID_1";
    public static String hexIdTwo = "YOUR_AD_UNIT_ID_2";
    public static String hexIdThree = "YOUR_AD_UNIT_ID_3";
    public static String uuidKey = "YOUR_APP_KEY";
    /**
     * A boxed Boolean, so it can hold null; unboxing null in a condition throws
     * NullPointerException.
     */
    public static Boolean isAdsDisabled = false;

    /**
     * Code that compares against these labels must match their exact spelling.
     */
    public static String bannerType = "banner";
    public static String interstitialType = "Intertitial_Ad";

    public static String[] sampleImageUrls = {
            "https://cdn.pixabay.com/photo/2021/05/08/17/05/parrot-6238905_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/09/10/15/19/woman-5560647_960_720.jpg",
            "https://cdn.pixabay.com/photo/2019/12/14/18/29/night-4695490_960_720.jpg",
            "https://cdn.pixabay.com/photo/2021/03/22/21/04/house-6115719_960_720.jpg",
            "https://cdn.pixabay.com/photo/2021/01/18/18/03/trees-5928982_960_720.jpg",
            "https://cdn.pixabay.com/photo/2021/01/19/11/53/building-5930970_960_720.jpg",
            "https://cdn.pixabay.com/photo/2021/01/06/05/11/temple-5893180_960_720.jpg",
    };

}
