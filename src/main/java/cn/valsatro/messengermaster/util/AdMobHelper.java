/*
 * Maps fixed key strings, one per ad placement plus the app id, to ad ids, using two tables filled
 * once when the class loads. getId picks the table by AppConfig.isDebug on every call, so changing
 * that flag affects later lookups.
 */
package cn.valsatro.messengermaster.util;

import java.util.HashMap;
import java.util.Map;

public class AdMobHelper {
   private static final String LOG_TAG="AdMobHelper";
    /**
     * Each key constant names one entry in both maps; callers pass these constants to getId rather
     * than raw strings.
     */
    public static final String app_id = "app_id";
    public static final String unit_id_starter_fullscreen = "unit_id_starter_fullscreen";
    public static final String unit_id_starter_video = "unit_id_starter_video";
    public static final String unit_id_welcome_fragment_bottom = "unit_id_welcome_fragment_bottom";
    public static final String unit_id_apps_header = "unit_id_apps_header";
    public static final String unit_id_apps_bottom = "unit_id_apps_bottom";
    public static final String unit_id_main_header = "unit_id_main_header";
    public static final String unit_id_main_bottom = "unit_id_main_bottom";
    public static final String unit_id_websites_header = "unit_id_websites_header";
    public static final String unit_id_websites_bottom = "unit_id_websites_bottom";
    public static final String unit_id_webview_header = "unit_id_webview_header";
    public static final String unit_id_webview_bottom = "unit_id_webview_bottom";
    /**
     * Release table: the five bottom keys share one value and the four header keys share another,
     * while the app id, fullscreen and video keys each have their own.
     */
    private static Map<String, String> realseIds = new HashMap<>();
    /**
     * Debug table: every banner key, header or bottom, maps to one single value, while the app id,
     * fullscreen and video keys each have their own.
     */
    private static Map<String, String> debugIds = new HashMap<>();

    static {
        // Both tables must hold every key; a key added to only one table makes getId return null
        // for it in the other mode.
        realseIds.put(app_id, "YOUR_ADMOB_APP_ID");
        realseIds.put(unit_id_starter_fullscreen, "YOUR_STARTER_FULLSCREEN_UNIT_ID");
        realseIds.put(unit_id_starter_video, "YOUR_STARTER_VIDEO_UNIT_ID");
        realseIds.put(unit_id_welcome_fragment_bottom, "YOUR_BOTTOM_BANNER_UNIT_ID");
        realseIds.put(unit_id_apps_header, "YOUR_HEADER_BANNER_UNIT_ID");
        realseIds.put(unit_id_apps_bottom, "YOUR_BOTTOM_BANNER_UNIT_ID");
        realseIds.put(unit_id_main_header, "YOUR_HEADER_BANNER_UNIT_ID");
        realseIds.put(unit_id_main_bottom, "YOUR_BOTTOM_BANNER_UNIT_ID");
        realseIds.put(unit_id_websites_header, "YOUR_HEADER_BANNER_UNIT_ID");
        realseIds.put(unit_id_websites_bottom, "YOUR_BOTTOM_BANNER_UNIT_ID");
        realseIds.put(unit_id_webview_header, "YOUR_HEADER_BANNER_UNIT_ID");
        realseIds.put(unit_id_webview_bottom, "YOUR_BOTTOM_BANNER_UNIT_ID");

        debugIds.put(app_id, "ca-app-pub-3940256099942544~3347511713");
        debugIds.put(unit_id_starter_fullscreen, "ca-app-pub-3940256099942544/1033173712");
        debugIds.put(unit_id_starter_video, "ca-app-pub-3940256099942544/5224354917");
        debugIds.put(unit_id_welcome_fragment_bottom, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_apps_header, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_apps_bottom, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_main_header, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_main_bottom, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_websites_header, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_websites_bottom, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_webview_header, "ca-app-pub-3940256099942544/6300978111");
        debugIds.put(unit_id_webview_bottom, "ca-app-pub-3940256099942544/6300978111");
    }


    private static boolean _hasShownRewardVideo = true;
    private static boolean _autoShowRewardVideo = false;
    private static boolean _failedToLoadRewardVideo = false;
    private static Class<?> _nextActivityClass = null;
    private static boolean _activityClearTop = false;
    private static String _title = null;
    private static String _url = null;



    /**
     * Returns the value for key from the debug table when AppConfig.isDebug is true, otherwise
     * from the release table. An unknown or null key gives null, since HashMap.get accepts a null
     * key and returns null for a missing one.
     */
    public static String getId(String key) {
        if (AppConfig.isDebug) {
            return debugIds.get(key);
        }
        return realseIds.get(key);
    }
}
