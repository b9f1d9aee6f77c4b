/*
 * Names of the log lines ApplovinAd writes through AdTracker; each value equals its field name, so
 * RemoteConfig.resolve returns it as is. A logged line therefore begins with the name, which
 * AdsTestBase.logged matches either as the whole line or as a prefix followed by a space.
 */
package app.strings;

/**
 * Log lines of the ad classes. Each holds its own name; see RemoteConfig.resolve.
 */
public final class StringTable {
    public static final String LOG_CLICK = "LOG_CLICK";
    public static final String LOG_IMPRESSION = "LOG_IMPRESSION";
    /**
     * ApplovinAd.setLoadedAd follows it with the ad's network name and unit id, space separated.
     */
    public static final String LOG_LOADED = "LOG_LOADED";
    public static final String LOG_LOAD_FAILED = "LOG_LOAD_FAILED";
    public static final String LOG_READY = "LOG_READY";
    public static final String LOG_REQUEST = "LOG_REQUEST";
    public static final String LOG_REVENUE_PAID = "LOG_REVENUE_PAID";
    public static final String LOG_SHOW_CACHED = "LOG_SHOW_CACHED";
    public static final String adFailed = "adFailed";
    public static final String adShown = "adShown";
    public static final String bannerFallbackHeld = "bannerFallbackHeld";
    public static final String bannerRevenue = "bannerRevenue";
    public static final String interstitialRevenue = "interstitialRevenue";
    public static final String nativeBannerClicked = "nativeBannerClicked";
    public static final String nativeBannerLoadFailed = "nativeBannerLoadFailed";
    public static final String nativeBannerLoaded = "nativeBannerLoaded";
    public static final String nativeBannerRequest = "nativeBannerRequest";
    public static final String nativeBannerRevenue = "nativeBannerRevenue";
    public static final String nativeInterstitialClicked = "nativeInterstitialClicked";
    public static final String nativeInterstitialLoadFailed = "nativeInterstitialLoadFailed";
    public static final String nativeInterstitialLoaded = "nativeInterstitialLoaded";
    public static final String nativeInterstitialReady = "nativeInterstitialReady";
    public static final String nativeInterstitialRequest = "nativeInterstitialRequest";
    public static final String nativeInterstitialRevenue = "nativeInterstitialRevenue";
    /**
     * Used twice in ApplovinAd: as the event of onRevenuePaid after the format label, and as the
     * prefix of logRevenue's rounded amount.
     */
    public static final String revenuePaid = "revenuePaid";
    public static final String rewardClick = "rewardClick";
    public static final String rewardComplete = "rewardComplete";
    public static final String rewardNotGranted = "rewardNotGranted";
    public static final String rewardNotInitialized = "rewardNotInitialized";
    public static final String rewardRequest = "rewardRequest";
    public static final String rewardRequestFail = "rewardRequestFail";
    public static final String rewardRequestSuccess = "rewardRequestSuccess";
    public static final String rewardShowFail = "rewardShowFail";
    public static final String rewardShowSuccess = "rewardShowSuccess";
    public static final String rewardVideoStarted = "rewardVideoStarted";
    /**
     * Logged by ApplovinAd.onShowSuccess with the milliseconds since onBeforeShow; for example,
     * "showDuration 1500" when 1.5 s passed.
     */
    public static final String showDuration = "showDuration";
    /**
     * Logged alone by ApplovinAd.handleTrackedClick.
     */
    public static final String trackedClick = "trackedClick";
}
