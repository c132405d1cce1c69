/*
 * Keeps remote-config strings in a static in-memory map keyed by the constants below. Values last
 * only as long as the process and are filled again at each start. getString returns null for any
 * key never put.
 */
package common;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad unit IDs and app links from the remote config, kept in memory under the keys below.
 */
public class AdConfigStore {
    public static final String ADMOB_APP_ID = "admob_app_id";
    public static final String ADMOB_BANNER_ID = "admob_banner_id";
    public static final String ADMOB_NATIVE_BANNER = "admob_native_banner";
    public static final String ADMOB_REWARDED_ID = "admob_rewarded_id";
    public static final String ADMOB_NEW_APP_OPEN = "admob_new_app_open";
    public static final String ADMOB_INTERSTITIAL_ID = "admob_interstitial_id";
    public static final String ADMOB_SPLASH_ID = "admob_splash_id";
    public static final String FB_INTERSTITIAL_ID = "fb_interstitial_id";
    public static final String FB_BANNER_ID = "fb_banner_id";
    public static final String FB_NATIVE_ID = "fb_native_id";
    public static final String FB_SPLASH_ID = "fb_splash_id";
    public static final String MORE_APP = "more_app";
    /**
     * Stored as a string. The version check parses it with Integer.parseInt.
     */
    public static final String APP_VERSION = "app_version";
    public static final String IRONSOURCE_ID = "ironsource_id";
    public static final String APP_LINK = "app_link";

    /**
     * A later put for the same key replaces the earlier value, as the no-network test relies on
     * when the fallback overwrites its marker.
     */
    private static final Map<String, String> values = new HashMap<>();

    public static void putString(String key, String value) {
        values.put(key, value);
    }

    public static String getString(String key) {
        return values.get(key);
    }
}
