/*
 * Stand-in (stubs/) for what the MAX SDK's interstitial and rewarded ads share: no network. A load
 * answers later on the main looper, failing when the ad unit id is blank. showAd puts a plain
 * full-screen view with a "Close" button in the given container, else the activity's content.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final Activity activity;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd readyAd;

    FullscreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.format = format;
    }

    /** Called once the ad is on screen; an interstitial just stays until it is closed. */
    void onShown(MaxAd ad) {
    }

    /** Called when the ad's Close button is tapped. */
    void onClosed() {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void loadAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
                } else {
                    readyAd = new MaxAd(adUnitId, format);
                    listener.onAdLoaded(readyAd);
                }
            }
        }, AppLovinSdk.loadMillis);
    }

    public void showAd(String placement, String customData) {
        showAd(placement, customData, null, null);
    }

    public void showAd(String placement, String customData, ViewGroup container, Lifecycle lifecycle) {
        final MaxAd ad = readyAd;
        if (ad == null) {
            listener.onAdDisplayFailed(null, new MaxError(-24, "No ad is ready"));
            return;
        }
        readyAd = null;
        final ViewGroup parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        final LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.BLACK);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            parent.removeView(screen);
            onClosed();
            listener.onAdHidden(ad);
        });
        TextView body = new TextView(activity);
        body.setTextColor(Color.WHITE);
        body.setText(ad.getNetworkName() + " " + ad.getFormat().getLabel() + " " + ad.getAdUnitId());
        body.setOnClickListener(v -> listener.onAdClicked(ad));
        screen.addView(close);
        screen.addView(body, new LinearLayout.LayoutParams(-1, -1));
        parent.addView(screen, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdDisplayed(ad);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        onShown(ad);
    }
}
