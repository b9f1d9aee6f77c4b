package app.strings;

/**
 * Ad formats named in tracked events. Each holds its own name.
 */
public final class AdFormat {
    public static final String BANNER = "BANNER";
    public static final String INTERSTITIAL = "INTERSTITIAL";
    public static final String NATIVE_INTERSTITIAL = "NATIVE_INTERSTITIAL";
    public static final String NATIVE_TEMPLATE_BANNER = "NATIVE_TEMPLATE_BANNER";
    public static final String NATIVE_TEMPLATE_INTERSTITIAL = "NATIVE_TEMPLATE_INTERSTITIAL";
    public static final String REWARD_VIDEO = "REWARD_VIDEO";
}
