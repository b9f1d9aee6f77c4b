/*
 * Stand-in (stubs/) for the MAX SDK's native ad loader: no network. A load answers later on the
 * main looper, failing when the ad unit id is blank, and otherwise fills the given view (or a plain
 * one) from the new ad. Revenue is paid when the view is attached to a window, and a click on the
 * view reports the ad clicked, while the ad is not destroyed.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashSet;
import java.util.Set;

public class MaxNativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<MaxAd> liveAds = new HashSet<>();
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String customData;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(final MaxNativeAdView view) {
        handler.postDelayed(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
                return;
            }
            final MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
            liveAds.add(ad);
            MaxNativeAdView adView = view != null ? view : new MaxNativeAdView(context);
            adView.render(ad);
            adView.setOnClickListener(v -> {
                if (liveAds.contains(ad) && listener != null) listener.onNativeAdClicked(ad);
            });
            if (adView.isAttachedToWindow()) {
                payRevenue(ad);
            } else {
                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        payRevenue(ad);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            if (listener != null) listener.onNativeAdLoaded(adView, ad);
        }, AppLovinSdk.loadMillis);
    }

    private void payRevenue(MaxAd ad) {
        if (liveAds.contains(ad) && revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy(MaxAd ad) {
        liveAds.remove(ad);
    }
}
