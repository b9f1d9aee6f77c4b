/*
 * Names of ad events used in tracked events; each constant's value is its own name, so
 * RemoteConfig.resolve returns it unchanged and logs show the name as written.
 */
package app.strings;

/**
 * Ad events named in tracked events. Each holds its own name.
 */
public final class AdEvent {
    public static final String AD_ID_REQUEST_SUCCESS = "AD_ID_REQUEST_SUCCESS";
    public static final String CLICK = "CLICK";
    public static final String REQUEST = "REQUEST";
    public static final String REQUEST_FAIL = "REQUEST_FAIL";
    public static final String REQUEST_SUCCESS = "REQUEST_SUCCESS";
    public static final String REWARD_FAIL = "REWARD_FAIL";
    public static final String REWARD_SUCCESS = "REWARD_SUCCESS";
    public static final String SHOW_FAIL = "SHOW_FAIL";
    public static final String SHOW_SUCCESS = "SHOW_SUCCESS";
}
