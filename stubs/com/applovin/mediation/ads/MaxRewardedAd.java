/*
 * Stand-in (stubs/) for the MAX SDK's rewarded ad; see FullscreenAd. Once shown, the video starts,
 * and after VIDEO_MILLIS it completes and rewards, unless the ad was closed first.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    public static final long VIDEO_MILLIS = 15000;
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private Runnable videoEnd;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, MaxAdFormat.REWARDED);
    }

    /** One instance per ad unit and activity. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null || ad.activity != activity) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    @Override
    void onShown(final MaxAd ad) {
        final MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        rewardedListener.onRewardedVideoStarted(ad);
        videoEnd = () -> {
            rewardedListener.onRewardedVideoCompleted(ad);
            rewardedListener.onUserRewarded(ad, new MaxReward());
        };
        handler.postDelayed(videoEnd, VIDEO_MILLIS);
    }

    @Override
    void onClosed() {
        handler.removeCallbacks(videoEnd);
    }
}
