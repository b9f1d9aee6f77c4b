/*
 * Stand-in (stubs/) for the MAX SDK's loaded ad: every stand-in ad comes from the one network the
 * stand-in is, and earns no revenue.
 */
package com.applovin.mediation;

public class MaxAd {
    public static final String NETWORK = "AppLovin";
    private static int loads = 0;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String creativeId;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
        creativeId = adUnitId + "-" + (++loads);
    }

    public String getNetworkName() {
        return NETWORK;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getPlacement() {
        return adUnitId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public double getRevenue() {
        return 0;
    }
}
