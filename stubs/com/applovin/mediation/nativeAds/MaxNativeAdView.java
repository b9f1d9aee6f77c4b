/*
 * Stand-in (stubs/) for the MAX SDK's native ad view: the binder's layout, inflated, whose bound
 * text views a load fills from the ad; or, for a load without a template, a plain view.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {
    private final int titleId;
    private final int bodyId;
    private final int advertiserId;
    private final int callToActionId;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        titleId = binder.titleTextViewId;
        bodyId = binder.bodyTextViewId;
        advertiserId = binder.advertiserTextViewId;
        callToActionId = binder.callToActionButtonId;
    }

    /** A plain view: the ad's title on white. */
    MaxNativeAdView(Context context) {
        super(context);
        TextView title = new TextView(context);
        title.setId(generateViewId());
        title.setTextColor(Color.BLACK);
        title.setBackgroundColor(Color.WHITE);
        addView(title);
        titleId = title.getId();
        bodyId = 0;
        advertiserId = 0;
        callToActionId = 0;
    }

    void render(MaxAd ad) {
        setText(titleId, ad.getNetworkName() + " ad");
        setText(bodyId, ad.getAdUnitId());
        setText(advertiserId, ad.getNetworkName());
        setText(callToActionId, "Install");
    }

    private void setText(int id, String text) {
        TextView view = id == 0 ? null : findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
