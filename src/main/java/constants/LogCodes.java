/*
 * Log line names for the MAX interstitial; each value is its own field name, so
 * RemoteConfig.resolve returns it unchanged. CLICK, SHOW_FAIL and SHOW_SUCCESS have the same text
 * as in AdEvent.
 */
package constants;

/**
 * Log lines of the MAX interstitial. Each holds its own name; see RemoteConfig.resolve.
 */
public final class LogCodes {
    public static final String CLICK = "CLICK";
    public static final String IMPRESSION = "IMPRESSION";
    public static final String LOADED = "LOADED";
    public static final String LOAD_FAIL = "LOAD_FAIL";
    public static final String LOAD_NO_AD_OBJECT = "LOAD_NO_AD_OBJECT";
    public static final String LOAD_REQUEST = "LOAD_REQUEST";
    public static final String LOAD_SUCCESS = "LOAD_SUCCESS";
    public static final String SHOW_FAIL = "SHOW_FAIL";
    public static final String SHOW_REQUEST = "SHOW_REQUEST";
    public static final String SHOW_START = "SHOW_START";
    public static final String SHOW_SUCCESS = "SHOW_SUCCESS";
}
