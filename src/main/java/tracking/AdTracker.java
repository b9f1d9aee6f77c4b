package tracking;

import android.util.Log;

import app.strings.EventParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the game's remote config (handed to ApplovinAd.init) and writes the ad events and log
 * lines of all ad classes to the Android log.
 */
public final class AdTracker {
    private static final String TAG = "AdTracker";
    private static JSONObject config = new JSONObject();

    public static void setConfig(JSONObject remoteConfig) {
        config = remoteConfig;
    }

    public static boolean hasConfig(String key) {
        return config.has(key);
    }

    public static boolean getConfigBoolean(String key) {
        return config.optBoolean(key);
    }

    public static int getConfigInt(String key) {
        return config.optInt(key);
    }

    public static double getDouble(String key) {
        return config.optDouble(key);
    }

    public static String getConfigString(String key) {
        return config.optString(key);
    }

    /**
     * The value may be a JSON object or a string holding one.
     */
    public static JSONObject getConfigJson(String key) throws JSONException {
        return new JSONObject(config.optString(key));
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String title, String message) {
        Log.e(TAG, title + " " + message);
    }

    public static void trackEvent(String format, String event, EventParams params) {
        log(format + " " + event + " " + params);
    }

    public static void trackEvent(String format, String event) {
        log(format + " " + event);
    }
}
