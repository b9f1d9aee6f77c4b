/* Stand-in (stubs/) for the MAX SDK's revenue listener. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
