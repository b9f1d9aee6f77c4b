/* Stand-in (stubs/) for the MAX SDK's interstitial ad; see FullscreenAd. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, MaxAdFormat.INTERSTITIAL);
    }

    /** Cancels any load still on its way; the ad is not used after this. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
