/*
 * Holds both the keys of the game's config JSON and labels the ad classes print; each value equals
 * its field name. RemoteConfig.resolve therefore hands back the same text, so the JSON must use
 * exactly these names, case included. The camelCase names used in ApplovinAd.init are top-level
 * keys of that JSON.
 */
package app.strings;

/**
 * Keys of the game's config JSON and the labels that go with them. Each holds its own name; see
 * RemoteConfig.resolve.
 */
public final class ConfigKeys {
    public static final String AD_EXPIRED_MESSAGE = "AD_EXPIRED_MESSAGE";
    public static final String AD_EXPIRY_SECONDS = "AD_EXPIRY_SECONDS";
    public static final String AD_FORMAT = "AD_FORMAT";
    public static final String AD_UNIT_ID = "AD_UNIT_ID";
    public static final String AUTO_SHOW = "AUTO_SHOW";
    /**
     * TOP, BOTTOM, LEFT and RIGHT carry the same text as the margin keys NativeAdControllerTest
     * passes to NativeAdController.applyConfig; DESIGN_WIDTH and DESIGN_HEIGHT match its design
     * canvas keys.
     */
    public static final String BOTTOM = "BOTTOM";
    public static final String CLICK_LOCK = "CLICK_LOCK";
    public static final String CLICK_TRACK_NETWORKS = "CLICK_TRACK_NETWORKS";
    public static final String CLOSE_COUNTDOWN = "CLOSE_COUNTDOWN";
    public static final String CLOSE_ONLY = "CLOSE_ONLY";
    public static final String CLOSE_ON_CLICK = "CLOSE_ON_CLICK";
    public static final String CLOSE_POSITION = "CLOSE_POSITION";
    public static final String CLOSE_POSITION_RIGHT = "CLOSE_POSITION_RIGHT";
    public static final String CLOSE_SIZE = "CLOSE_SIZE";
    public static final String CLOSE_STYLE = "CLOSE_STYLE";
    public static final String CLOSE_STYLE_DEFAULT = "CLOSE_STYLE_DEFAULT";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String CREATIVE_ID = "CREATIVE_ID";
    public static final String DESIGN_HEIGHT = "DESIGN_HEIGHT";
    public static final String DESIGN_WIDTH = "DESIGN_WIDTH";
    public static final String LEFT = "LEFT";
    public static final String LOAD_FAIL_ERROR_PREFIX = "LOAD_FAIL_ERROR_PREFIX";
    public static final String LOAD_FAIL_ERROR_TITLE = "LOAD_FAIL_ERROR_TITLE";
    public static final String MAX_LOAD_RETRIES = "MAX_LOAD_RETRIES";
    public static final String MAX_SHOW_RETRIES = "MAX_SHOW_RETRIES";
    public static final String NATIVE_EXPIRED_LOG = "NATIVE_EXPIRED_LOG";
    public static final String NATIVE_EXPIRY = "NATIVE_EXPIRY";
    public static final String NETWORK_NAME = "NETWORK_NAME";
    public static final String PLACEMENT = "PLACEMENT";
    public static final String RETRY_LIMIT_PREFIX = "RETRY_LIMIT_PREFIX";
    public static final String RETRY_PREFIX = "RETRY_PREFIX";
    public static final String RETRY_SUFFIX = "RETRY_SUFFIX";
    public static final String REVENUE = "REVENUE";
    public static final String REVENUE_EVENT = "REVENUE_EVENT";
    public static final String RIGHT = "RIGHT";
    public static final String SHOW_ADVERTISER = "SHOW_ADVERTISER";
    public static final String SHOW_FAIL_ERROR_PREFIX = "SHOW_FAIL_ERROR_PREFIX";
    public static final String TOP = "TOP";
    public static final String adFormatKey = "adFormatKey";
    public static final String adUnitIdKey = "adUnitIdKey";
    public static final String bannerCloseAlpha = "bannerCloseAlpha";
    public static final String bannerCloseEnabled = "bannerCloseEnabled";
    public static final String bannerCloseSize = "bannerCloseSize";
    public static final String bannerRefreshOnClick = "bannerRefreshOnClick";
    public static final String bannerShowLog = "bannerShowLog";
    /**
     * Its value is one string of unit ids split at commas with no trimming. For example,
     * "banner-unit-1,banner-unit-2" gives two banner slots, and a space after a comma stays part
     * of the next id.
     */
    public static final String bannerUnits = "bannerUnits";
    public static final String clickRewardNetworks = "clickRewardNetworks";
    public static final String countryCodeKey = "countryCodeKey";
    public static final String creativeIdKey = "creativeIdKey";
    /**
     * Read with optString, so a config without it leaves ApplovinAd.getCustomData returning an
     * empty string.
     */
    public static final String customData = "customData";
    public static final String fallbackGuard = "fallbackGuard";
    public static final String formatKey = "formatKey";
    public static final String interstitialClose = "interstitialClose";
    public static final String interstitialCloseAlpha = "interstitialCloseAlpha";
    public static final String interstitialCloseSize = "interstitialCloseSize";
    /**
     * Whether this key and the other two interstitial unit keys are present decides which
     * interstitial sources init creates; ApplovinAd tries them in the order MAX, native, template.
     */
    public static final String interstitialUnit = "interstitialUnit";
    public static final String largeNativeLayout = "largeNativeLayout";
    /**
     * When a rewarded show has no rewarded unit, ApplovinAd sends the resolved name itself as the
     * message, so the game's callback gets FAIL with "Video loadFailMessage".
     */
    public static final String loadFailMessage = "loadFailMessage";
    public static final String loadTimeoutMessage = "loadTimeoutMessage";
    public static final String loaderMissingLog = "loaderMissingLog";
    public static final String nativeInterstitialUnit = "nativeInterstitialUnit";
    /**
     * Read with optString into ApplovinAd.nativeLayout, which is empty when the key is absent.
     */
    public static final String nativeLayout = "nativeLayout";
    public static final String nativeTemplateUnit = "nativeTemplateUnit";
    public static final String networkNameKey = "networkNameKey";
    public static final String placementKey = "placementKey";
    public static final String reloadDelay = "reloadDelay";
    public static final String revenueKey = "revenueKey";
    public static final String rewardFailMessage = "rewardFailMessage";
    /**
     * init creates the rewarded video listener with this unit id only when the key is present.
     */
    public static final String rewardedUnit = "rewardedUnit";
}
