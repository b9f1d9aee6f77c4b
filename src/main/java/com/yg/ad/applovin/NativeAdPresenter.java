/*
 * Shows a native ad from the AppLovin MAX SDK inside a host RelativeLayout, either as a centred
 * popup with a close button or as a 320x50 strip pinned to the bottom. setup builds the ad
 * container, the view binder and the loader, and wires the load, click and revenue listeners.
 * requestAd, ensureLoaded and prepare drive loading; onNativeAdLoaded stores the delivered view
 * and sets isLoaded. show or onAdShown then uses that view, and hideAd cancels the click-lock,
 * strip and countdown handlers, removes the views, destroys the ad and notifies applovinAd. setup
 * must run first, because most paths read the fields that only setup assigns.
 */
package com.yg.ad.applovin;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.Iterator;

import ads.BaseNativeAd;
import ads.DrawableIds;
import ads.ResourceIds;
import ads.ViewIds;

import app.strings.AdEvent;
import app.strings.AdFormat;
import app.strings.ConfigKeys;
import app.strings.EventParams;
import app.strings.StringTable;

import util.DensityUtil;
import config.RemoteConfig;

import tracking.AdTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdPresenter extends BaseNativeAd {
    /**
     * Set true by ensureLoaded and false by prepare, just before each calls requestAd.
     */
    private boolean refreshPending = false;
    /**
     * True from onNativeAdLoaded until show or onAdShown uses the ad; ensureLoaded, prepare and
     * onAdShown all check it first.
     */
    private Boolean isLoaded = false;
    private ApplovinAd applovinAd = null;
    Configuration configuration = null;
    int orientation = 0;
    /**
     * Popup height in dp, reassigned on every show: 410 in portrait, 300 in landscape, or
     * MATCH_PARENT for the dark style. The starting -2 equals WRAP_CONTENT.
     */
    private int heightDp = -2;
    /**
     * Popup width in dp, set alongside heightDp on every show: 340 in portrait, 315 in landscape,
     * or MATCH_PARENT for the dark style. The starting -1 equals MATCH_PARENT.
     */
    private int widthDp = -1;
    private boolean adaptiveSize = true;
    /**
     * Close-button size in dp, taken from remote config in show. The value -1 means no size was
     * set, and both countdown methods then use 23 dp.
     */
    private int contentSizeDp = -1;
    private int unusedSizeA = -1;
    private int unusedSizeB = -1;
    private float unusedScale = -1;
    /**
     * When true, onNativeAdClicked calls hideAd after reporting the click.
     */
    private boolean closeOnClick = true;
    private boolean showCloseOnly = false;
    private String adUnitId = "";
    /**
     * Combined with a base id to build the id of this placement's close-button container in
     * showStandardCountdown.
     */
    private int placementSlot = -1;
    private MaxAd pendingAd;
    /**
     * Template view built from the binder in setup and passed to every loadAd call.
     */
    private MaxNativeAdView adView = null;
    /**
     * View delivered by onNativeAdLoaded; show and onAdShown lay this view out and attach it, not
     * adView.
     */
    private MaxNativeAdView boundAdView = null;
    private boolean showAdvertiser = true;
    private int unusedCounterA = 0;
    private int unusedIndex = -1;
    /**
     * Chosen again on each show from the per-network style config, but only when that config
     * exists.
     */
    boolean darkStyle = false;
    private Activity activity;
    private RelativeLayout adContainer;
    private MaxAd loadedAd;
    /**
     * Fixed in setup from the orientation at that time; it picks the layout resource and many of
     * the margins used in show.
     */
    boolean landscape = false;
    /**
     * Time in ms of the last throttled request; ensureLoaded skips requests made within 5 s of it.
     */
    long lastRequestTime = 0;
    int unusedCounterB = 0;
    /**
     * Runs the delayed removal of the click shields; hideAd cancels it.
     */
    Handler clickLockHandler = new Handler();
    /** Runs the strip's timed hide; hideAd and each new render cancel it. */
    Handler delayHandler = new Handler();
    /**
     * Per-placement holder for the close button in the default close style, created once and
     * reused on later shows.
     */
    RelativeLayout countdownContainer = null;
    Handler countdownHandler = new Handler();
    /**
     * Seconds left before the close button appears. Both countdown methods and their runnables
     * read and decrement it.
     */
    int countdownSeconds = 0;
    Runnable countdownTask = null;
    private MaxNativeAdLoader nativeAdLoader;
    private RelativeLayout containerLayout;
    /**
     * Load time in ms, set in onNativeAdLoaded and reset to 0 when revenue is paid.
     */
    private long adLoadedTime = 0;

    /**
     * Used for the dark style. The close overlay goes into adContainer after the ad view, so it is
     * drawn over the ad at the top-left or top-right corner.
     */
    private void showCompactCountdown() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        RelativeLayout overlay = (RelativeLayout) inflater.inflate(ResourceIds.loadingLayoutId, null);
        RelativeLayout backgroundLayout = overlay.findViewById(ViewIds.closeFrame);
        backgroundLayout.setBackgroundResource(DrawableIds.closeBackgroundOuter);
        Button closeBtn = overlay.findViewById(ViewIds.closeButton);
        // A close size of -1 means it was never configured, and 23 dp is used instead.
        int size = contentSizeDp > -1 ? contentSizeDp : 23;
        // The countdown is only reset when the config key exists. Without it the field keeps its
        // last value.
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_COUNTDOWN))) {
            countdownSeconds = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.CLOSE_COUNTDOWN));
        }
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity, size), DensityUtil.dpToPx(activity, size));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The button sits on the right only when the config value equals the right-position value;
        // a missing key or any other value puts it on the left.
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION)) && AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION)).equals(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION_RIGHT))) {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeParams.rightMargin = DensityUtil.dpToPx(activity, 12);
        } else {
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            closeParams.leftMargin = DensityUtil.dpToPx(activity, 22);
        }
        // Top margin is 32 dp in landscape and 42 dp in portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeParams.topMargin = DensityUtil.dpToPx(activity, 32);
        } else {
            closeParams.topMargin = DensityUtil.dpToPx(activity, 42);
        }
        adContainer.addView(overlay, closeParams);
        // A count of 0 or less leaves the close button visible at once. Example with 3: the text
        // shows 3, then 2 after 1 s, then 1 after 2 s, and at 3 s the close button appears.
        // countdownSeconds is left at 1.
        if (countdownSeconds > 0) {
            // Hide the close button until the countdown has run out
            containerLayout.findViewById(ViewIds.closeFrame).setVisibility(View.INVISIBLE);
            containerLayout.findViewById(ViewIds.countdownFrame).setVisibility(View.VISIBLE);
            if (containerLayout.findViewById(ViewIds.countdownText) != null) {
                ((TextView) containerLayout.findViewById(ViewIds.countdownText)).setText("" + countdownSeconds);
            }
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    if (countdownSeconds == 1) {
                        countdownHandler.removeCallbacksAndMessages(null);
                        containerLayout.findViewById(ViewIds.closeFrame).setVisibility(View.VISIBLE);
                        containerLayout.findViewById(ViewIds.countdownFrame).setVisibility(View.INVISIBLE);
                    } else {
                        // The next tick is posted before the count drops, so the chain continues
                        // until a run sees 1.
                        countdownHandler.postDelayed(this, 1000);
                        countdownSeconds -= 1;
                        if (containerLayout.findViewById(ViewIds.countdownText) != null) {
                            ((TextView) containerLayout.findViewById(ViewIds.countdownText)).setText("" + countdownSeconds);
                        }
                    }
                }
            };
            countdownHandler.postDelayed(countdownTask, 1000);
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAd();
            }
        });
    }

    /**
     * Used for the light style. In the default close style the button goes into a separate centred
     * container in containerLayout that is taller than the popup. In any other style it is
     * overlaid inside adContainer with the inner background.
     */
    private void showStandardCountdown() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        RelativeLayout overlay = (RelativeLayout) inflater.inflate(ResourceIds.loadingLayoutId, null);
        RelativeLayout backgroundLayout = overlay.findViewById(ViewIds.closeFrame);
        Button closeBtn = overlay.findViewById(ViewIds.closeButton);
        int size = contentSizeDp > -1 ? contentSizeDp : 23;
        // When the close-style key is missing, the default style is used.
        String position = RemoteConfig.resolve(ConfigKeys.CLOSE_STYLE_DEFAULT);
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_STYLE))) {
            position = AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.CLOSE_STYLE));
        }
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_COUNTDOWN))) {
            countdownSeconds = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.CLOSE_COUNTDOWN));
        }
        RelativeLayout.LayoutParams closeParams;
        if (position.equals(RemoteConfig.resolve(ConfigKeys.CLOSE_STYLE_DEFAULT))) {
            backgroundLayout.setBackgroundResource(DrawableIds.closeBackgroundOuter);
            // Separate container per placement, sized to hold the ad plus the close button
            int counterId = -(ViewIds.closeContainerBase + placementSlot);
            // An existing container with this id means a previous show already created it;
            // countdownContainer still refers to that instance.
            View existing = containerLayout.findViewById(counterId);
            if (existing == null) {
                countdownContainer = new RelativeLayout(activity);
                countdownContainer.setId(counterId);
                // The container is heightDp plus twice the button size plus 10 dp tall. Example in
                // portrait with the default size: 410 + 23*2 + 10 = 466 dp, so the button sits 28
                // dp above the centred 410 dp popup.
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity, widthDp), DensityUtil.dpToPx(activity, heightDp + (size * 2 + 10)));
                containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                containerLayout.addView(countdownContainer, containerParams);
            }
            if (countdownContainer != null) {
                if (countdownContainer.getChildCount() > 0) {
                    // Clears the previous show's overlay so that only one close button is present.
                    countdownContainer.removeAllViews();
                }
                closeParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity, size), DensityUtil.dpToPx(activity, size));
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION)) && AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION)).equals(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION_RIGHT))) {
                    closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                countdownContainer.addView(overlay, closeParams);
            }
            // The cast holds because show gave mediaContent LinearLayout params. This replaces the
            // 15 dp top margin set there with 15 dp in landscape or 26 dp in portrait.
            LinearLayout.LayoutParams bodyParams = (LinearLayout.LayoutParams) adContainer.findViewById(ViewIds.mediaContent).getLayoutParams();
            bodyParams.topMargin = DensityUtil.dpToPx(activity, landscape ? 15 : 26);
        } else {
            backgroundLayout.setBackgroundResource(DrawableIds.closeBackgroundInner);
            closeParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity, size), DensityUtil.dpToPx(activity, size));
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION)) && AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION)).equals(RemoteConfig.resolve(ConfigKeys.CLOSE_POSITION_RIGHT))) {
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            LinearLayout.LayoutParams bodyParams = (LinearLayout.LayoutParams) adContainer.findViewById(ViewIds.mediaContent).getLayoutParams();
            // With the button inside the ad, the media is pushed down 26 dp to leave room for it.
            bodyParams.topMargin = DensityUtil.dpToPx(activity, 26);
            adContainer.addView(overlay, closeParams);
        }
        if (countdownSeconds > 0) {
            // Hide the close button until the countdown has run out
            containerLayout.findViewById(ViewIds.closeFrame).setVisibility(View.INVISIBLE);
            containerLayout.findViewById(ViewIds.countdownFrame).setVisibility(View.VISIBLE);
            if (containerLayout.findViewById(ViewIds.countdownText) != null) {
                ((TextView) containerLayout.findViewById(ViewIds.countdownText)).setText("" + countdownSeconds);
            }
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    if (countdownSeconds == 1) {
                        countdownHandler.removeCallbacksAndMessages(null);
                        containerLayout.findViewById(ViewIds.closeFrame).setVisibility(View.VISIBLE);
                        containerLayout.findViewById(ViewIds.countdownFrame).setVisibility(View.INVISIBLE);
                    } else {
                        countdownHandler.postDelayed(this, 1000);
                        countdownSeconds -= 1;
                        if (containerLayout.findViewById(ViewIds.countdownText) != null) {
                            ((TextView) containerLayout.findViewById(ViewIds.countdownText)).setText("" + countdownSeconds);
                        }
                    }
                }
            };
            countdownHandler.postDelayed(countdownTask, 1000);
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAd();
            }
        });
    }

    // Whether the loaded ad is still within its allowed age
    private boolean isAdValid() {
        // Expiry comes from applovinAd.nativeExpirySeconds unless remote config overrides it.
        // Elapsed time is truncated to whole seconds. Example with an expiry of 3600: 3600 s after
        // load the ad is still valid, and at 3601 s it is not. Once adLoadedTime is 0, elapsed
        // counts from the epoch, so the check fails.
        long now = System.currentTimeMillis();
        long defaultExpiry = applovinAd.nativeExpirySeconds;
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.NATIVE_EXPIRY))) {
            defaultExpiry = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.NATIVE_EXPIRY));
        }
        long elapsed = (now - adLoadedTime) / 1000;
        if (elapsed > defaultExpiry) {
            AdTracker.log(RemoteConfig.resolve(ConfigKeys.NATIVE_EXPIRED_LOG));
            return false;
        }
        return true;
    }

    // Shows the click shields for a network-dependent time after the ad is displayed
    private void startClickLock() {
        // The config is a JSON map from a network-name fragment to lock seconds. The first key
        // that appears in the network name, compared without case, gives the time. An "all_lock"
        // key overrides any match. With no match and no "all_lock", the method returns without
        // changes.
        try {
            if (!AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLICK_LOCK))) {
                return;
            }
            String networkName = loadedAd.getNetworkName();
            JSONObject configMap = AdTracker.getConfigJson(RemoteConfig.resolve(ConfigKeys.CLICK_LOCK));
            boolean found = false;
            Double lockSecs = 3.0;
            for (Iterator<String> keyIter = configMap.keys(); keyIter.hasNext(); ) {
                String key = keyIter.next();
                boolean matches = networkName.toLowerCase().contains(key.toLowerCase());
                if (matches) {
                    found = true;
                    lockSecs = configMap.getDouble(key);
                    break;
                }
            }
            if (configMap.has("all_lock")) {
                found = true;
                lockSecs = configMap.getDouble("all_lock");
            }
            if (!found) {
                return;
            }
            AdTracker.log("原生插屏点击区域开启控制-Network-" + networkName + "-time-" + lockSecs);
            // Example: 2.5 s becomes 2500 ms. A value of 0 or less leaves the shields as they are.
            Double lockMs = lockSecs * 1000;
            View clickA = this.adContainer.findViewById(ViewIds.firstClickShield);
            View clickB = this.adContainer.findViewById(ViewIds.secondClickShield);
            if (lockMs > 0) {
                if (clickA != null) clickA.setVisibility(View.VISIBLE);
                if (clickB != null) clickB.setVisibility(View.VISIBLE);
                // The shields stay visible for lockMs and are then set to GONE.
                clickLockHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickA != null) clickA.setVisibility(View.GONE);
                        if (clickB != null) clickB.setVisibility(View.GONE);
                    }
                }, lockMs.longValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ensureLoaded() {
        if (this.isLoaded) {
            return;
        }
        long now = System.currentTimeMillis();
        long diff = (now - lastRequestTime) / 1000;
        if (diff < 5) {
            return;
        }
        lastRequestTime = now;
        // Marks the load as a refresh. prepare clears this flag.
        refreshPending = true;
        requestAd();
    }

    @Override
    public void onAdShown() {
        if (!isLoaded) {
            return;
        }
        this.isLoaded = false;
        RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity, 320), DensityUtil.dpToPx(activity, 50));
        wrapperParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wrapperParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        boundAdView.findViewById(ViewIds.mediaContent).setVisibility(View.GONE);
        boundAdView.findViewById(ViewIds.bottomPanel).setVisibility(View.GONE);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) boundAdView.findViewById(ViewIds.infoPanel).getLayoutParams();
        contentParams.topMargin = 0;
        adContainer.setLayoutParams(wrapperParams);
        // boundAdView may still be attached from an earlier show. Removing it first avoids the
        // exception Android throws when a view that already has a parent is added.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adContainer.addView(boundAdView);
        // Only the newest strip's hide timer may run.
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideAd();
            }
        }, applovinAd.bannerShowSeconds * 1000);
    }

    @Override
    public void prepare() {
        AdTracker.log(StringTable.LOG_REQUEST);
        // isAdValid is consulted only when an ad is loaded.
        boolean valid = isLoaded && isAdValid();
        if (valid) {
            applovinAd.setReadyAd(this);
            AdTracker.log(StringTable.LOG_SHOW_CACHED);
            return;
        }
        this.refreshPending = false;
        requestAd();
    }

    @Override
    public void show() {
        String adNetwork;
        // A network-to-style JSON map: the first key found in the network name, compared without
        // case, decides the style, and the value 1 means dark. Without this key darkStyle keeps
        // its previous value.
        if (AdTracker.hasConfig("ni_show_styles")) {
            darkStyle = false;
            adNetwork = loadedAd.getNetworkName();
            try {
                JSONObject stylesMap = AdTracker.getConfigJson("ni_show_styles");
                for (Iterator<String> keyIter = stylesMap.keys(); keyIter.hasNext(); ) {
                    String key = keyIter.next();
                    boolean matches = adNetwork.toLowerCase().contains(key.toLowerCase());
                    if (matches) {
                        int styleVal = stylesMap.getInt(key);
                        darkStyle = styleVal == 1;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each of these overrides persists across later shows, because nothing restores the
        // defaults.
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_ON_CLICK))) {
            closeOnClick = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.CLOSE_ON_CLICK));
        }
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_SIZE))) {
            contentSizeDp = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.CLOSE_SIZE));
        }
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLOSE_ONLY))) {
            showCloseOnly = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.CLOSE_ONLY));
        }
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.SHOW_ADVERTISER))) {
            showAdvertiser = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.SHOW_ADVERTISER));
        }
        // The ad counts as used from here on, so prepare will request a new one rather than
        // re-offer it.
        isLoaded = false;
        // Stays true until hideAd clears it.
        applovinAd.interstitialShowing = true;
        // Cancels any pending strip hide so it cannot close this popup.
        delayHandler.removeCallbacksAndMessages(null);
        if (darkStyle) {
            // The dark style fills the host container.
            widthDp = ViewGroup.LayoutParams.MATCH_PARENT;
            heightDp = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                widthDp = 315;
                heightDp = 300;
            } else {
                widthDp = 340;
                heightDp = 410;
            }
        }
        RelativeLayout.LayoutParams wrapperParams;
        try {
            applovinAd.onBeforeShow();
            if (adContainer != null) {
                if (!darkStyle) {
                    // The light style is a fixed-size centred card with a white background and a
                    // media area 140 dp tall in landscape or 210 dp in portrait.
                    wrapperParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity, widthDp), DensityUtil.dpToPx(activity, heightDp));
                    wrapperParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    View backgroundView = boundAdView.findViewById(ViewIds.background);
                    backgroundView.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(activity, landscape ? 140 : 210));
                    mediaParams.leftMargin = DensityUtil.dpToPx(activity, 10);
                    mediaParams.rightMargin = DensityUtil.dpToPx(activity, 10);
                    mediaParams.topMargin = DensityUtil.dpToPx(activity, 15);
                    boundAdView.findViewById(ViewIds.mediaContent).setLayoutParams(mediaParams);
                    ((TextView) boundAdView.findViewById(ViewIds.titleText)).setTextColor(Color.BLACK);
                    ((TextView) boundAdView.findViewById(ViewIds.advertiserText)).setTextColor(Color.parseColor("#777777"));
                    LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(landscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bodyParams.topMargin = DensityUtil.dpToPx(activity, landscape ? 12 : 18);
                    bodyParams.leftMargin = 0;
                    bodyParams.rightMargin = 0;
                    boundAdView.findViewById(ViewIds.infoPanel).setPadding(0, 0, 0, 0);
                    boundAdView.findViewById(ViewIds.infoPanel).setLayoutParams(bodyParams);
                    LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bottomParams.topMargin = DensityUtil.dpToPx(activity, landscape ? 10 : 20);
                    boundAdView.findViewById(ViewIds.bottomPanel).setLayoutParams(bottomParams);
                    boundAdView.findViewById(ViewIds.infoPanel).setBackgroundColor(Color.TRANSPARENT);
                    boundAdView.findViewById(ViewIds.bottomPanel).setBackgroundColor(Color.TRANSPARENT);
                    // In landscape the call-to-action button moves from its slot into the bottom
                    // panel, but only if it is still in the slot. The dark branch moves it back,
                    // so the two styles can alternate.
                    if (landscape) {
                        // Move the call-to-action button into the bottom panel
                        View cta = boundAdView.findViewById(ViewIds.ctaButton);
                        if (boundAdView.findViewById(ViewIds.ctaSlot).findViewById(ViewIds.ctaButton) != null) {
                            ((ViewGroup) boundAdView.findViewById(ViewIds.ctaSlot)).removeView(cta);
                            ((ViewGroup) boundAdView.findViewById(ViewIds.bottomPanel)).addView(cta);
                            RelativeLayout.LayoutParams ctaParams = (RelativeLayout.LayoutParams) boundAdView.findViewById(ViewIds.ctaButton).getLayoutParams();
                            ctaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }
                    // setLayoutParams is called again so that the width change triggers a
                    // relayout.
                    if (landscape) {
                        ViewGroup.LayoutParams ctaParams = boundAdView.findViewById(ViewIds.ctaButton).getLayoutParams();
                        ctaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        boundAdView.findViewById(ViewIds.ctaButton).setLayoutParams(ctaParams);
                    }
                } else {
                    // Screen height in pixels, used to centre the portrait media vertically.
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int screenH = metrics.heightPixels;
                    // The MATCH_PARENT values are used as they are here, not converted from dp.
                    wrapperParams = new RelativeLayout.LayoutParams(widthDp, heightDp);
                    View backgroundView = boundAdView.findViewById(ViewIds.background);
                    backgroundView.setBackgroundColor(Color.BLACK);
                    RelativeLayout.LayoutParams bodyParams = (RelativeLayout.LayoutParams) boundAdView.findViewById(ViewIds.adRoot).getLayoutParams();
                    bodyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    bodyParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    boundAdView.findViewById(ViewIds.adRoot).setLayoutParams(bodyParams);
                    LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, landscape ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dpToPx(activity, landscape ? 140 : 210));
                    mediaParams.leftMargin = DensityUtil.dpToPx(activity, landscape ? 30 : 10);
                    mediaParams.rightMargin = DensityUtil.dpToPx(activity, landscape ? 30 : 10);
                    // In portrait the media is centred vertically: half the screen height minus
                    // half the converted 210 dp height. Example: with a 1920 px screen and a
                    // converted height of 630, the margin is 960 - 315 = 645.
                    mediaParams.topMargin = landscape ? 0 : (int) (screenH * 0.5 - DensityUtil.dpToPx(activity, landscape ? 140 : 210) / 2);
                    boundAdView.findViewById(ViewIds.mediaContent).setLayoutParams(mediaParams);
                    if (landscape) {
                        // Move the call-to-action button back out of the bottom panel
                        View cta = boundAdView.findViewById(ViewIds.ctaButton);
                        if (boundAdView.findViewById(ViewIds.bottomPanel).findViewById(ViewIds.ctaButton) != null) {
                            ((ViewGroup) boundAdView.findViewById(ViewIds.bottomPanel)).removeView(cta);
                            ((ViewGroup) boundAdView.findViewById(ViewIds.ctaSlot)).addView(cta);
                            LinearLayout.LayoutParams ctaParams = (LinearLayout.LayoutParams) boundAdView.findViewById(ViewIds.ctaButton).getLayoutParams();
                            ctaParams.width = DensityUtil.dpToPx(activity, 240);
                        }
                    }
                    int ctaH = DensityUtil.dpToPx(activity, landscape ? 80 : 105);
                    LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(landscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // In landscape the info panel is pulled 80 dp up over the media. In portrait
                    // it ends ctaH above the centre of a 220 dp band. Example: with converted
                    // values of 660 and 315 on a 1920 px screen, the margin is 960 - 330 - 315 =
                    // 315.
                    bottomParams.topMargin = landscape ? DensityUtil.dpToPx(activity, -80) : (int) (screenH * 0.5 - DensityUtil.dpToPx(activity, landscape ? 140 : 220) / 2) - ctaH;
                    bottomParams.leftMargin = DensityUtil.dpToPx(activity, landscape ? 21 : 0);
                    bottomParams.rightMargin = DensityUtil.dpToPx(activity, landscape ? 21 : 0);
                    bottomParams.height = ctaH;
                    boundAdView.findViewById(ViewIds.infoPanel).setPadding(0, landscape ? DensityUtil.dpToPx(activity, 10) : 0, 0, 0);
                    boundAdView.findViewById(ViewIds.infoPanel).setLayoutParams(bottomParams);
                    if (landscape) {
                        // #80000000 is black at 50% alpha, which keeps the media visible behind
                        // the text in landscape.
                        boundAdView.findViewById(ViewIds.infoPanel).setBackgroundColor(Color.parseColor("#80000000"));
                        boundAdView.findViewById(ViewIds.bottomPanel).setBackgroundColor(Color.parseColor("#80000000"));
                        LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        bottomLayoutParams.topMargin = DensityUtil.dpToPx(activity, landscape ? 10 : 20);
                        boundAdView.findViewById(ViewIds.bottomPanel).setLayoutParams(bottomLayoutParams);
                    } else {
                        LinearLayout.LayoutParams bodyBottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        bodyBottomParams.topMargin = DensityUtil.dpToPx(activity, -5);
                        boundAdView.findViewById(ViewIds.bottomPanel).setLayoutParams(bodyBottomParams);
                    }
                    ((TextView) boundAdView.findViewById(ViewIds.titleText)).setTextColor(Color.WHITE);
                    ((TextView) boundAdView.findViewById(ViewIds.advertiserText)).setTextColor(Color.parseColor("#777777"));
                }
                adContainer.setLayoutParams(wrapperParams);
                // Removes any earlier strip or popup, so boundAdView can be added without already
                // having a parent.
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(boundAdView);
                // When showAdvertiser is false, the body text keeps the visibility it has in the
                // layout.
                if (showAdvertiser) {
                    adContainer.findViewById(ViewIds.bodyText).setVisibility(View.VISIBLE);
                }
            }
            // The countdown runs after the ad view is attached, because showStandardCountdown
            // reads mediaContent from adContainer and both methods need the overlay drawn above
            // the ad.
            if (darkStyle) {
                showCompactCountdown();
            } else {
                showStandardCountdown();
            }
            // Runs last, so the shields are found inside the ad view that was just attached.
            startClickLock();
        } catch (Exception e) {
            e.printStackTrace();
            AdTracker.log("原生插屏展示时产生异常-" + e.getMessage());
            return;
        }
    }

    /**
     * Cancels the click-lock, strip and countdown timers, removes the ad and close views, and tells
     * applovinAd the ad is hidden. Errors are logged, not thrown.
     */
    public void hideAd() {
        try {
            applovinAd.interstitialShowing = false;
            if (clickLockHandler != null) {
                clickLockHandler.removeCallbacksAndMessages(null);
            }
            delayHandler.removeCallbacksAndMessages(null);
            if (adContainer != null && adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            if (loadedAd != null) {
                // Frees the SDK resources for the shown ad.
                nativeAdLoader.destroy(loadedAd);
            }
            if (countdownContainer != null && countdownContainer.getChildCount() > 0) {
                countdownContainer.removeAllViews();
            }
            // This is called on every hide, whether it came from the close button, the strip timer
            // or a click.
            applovinAd.onNativeClosed();
            countdownHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
            AdTracker.log("原生插屏隐藏时产生异常-" + e.getMessage());
        }
    }


    /**
     * Stores the manager, activity, unit id, slot and host, and adds a centred, wrap-content
     * adContainer to the host. It then builds the binder, template view and loader with their
     * listeners. The layout resource is chosen from the orientation at this moment, and later
     * rotations do not change it.
     */
    public void setup(ApplovinAd mgr, Activity activity, String unitId, int placementSlot, RelativeLayout masterContainer) {
        this.placementSlot = placementSlot;
        applovinAd = mgr;
        this.activity = activity;
        adUnitId = unitId;
        containerLayout = masterContainer;
        configuration = activity.getResources().getConfiguration();
        orientation = configuration.orientation;
        adContainer = new RelativeLayout(this.activity);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(containerParams);
        masterContainer.addView(adContainer);
        landscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
        int layoutResId = landscape ? ResourceIds.rewardLayoutId : ResourceIds.splashLayoutId;
        // Maps each ad asset to a view id inside the chosen layout; show and onAdShown look up
        // these same ids.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutResId)
                .setTitleTextViewId(ViewIds.titleText)
                .setMediaContentViewGroupId(ViewIds.mediaContent)
                .setCallToActionButtonId(ViewIds.ctaButton)
                .setOptionsContentViewGroupId(ViewIds.optionsContent)
                .setBodyTextViewId(ViewIds.bodyText)
                .setIconImageViewId(ViewIds.iconImage)
                .setAdvertiserTextViewId(ViewIds.advertiserText)
                .build();
        adView = new MaxNativeAdView(binder, this.activity);
        nativeAdLoader = new MaxNativeAdLoader(unitId, this.activity);
        nativeAdLoader.setCustomData(applovinAd.getCustomData());
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                applovinAd.onRevenuePaid(ad);
                applovinAd.recordImpression();
                AdTracker.trackEvent(AdFormat.NATIVE_INTERSTITIAL, AdEvent.SHOW_SUCCESS, new EventParams(adUnitId));
                AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_SUCCESS);
                AdTracker.log(StringTable.LOG_REVENUE_PAID);
                AdTracker.log(StringTable.LOG_IMPRESSION);
                JSONObject params = new JSONObject();
                try {
                    params.put(RemoteConfig.resolve(ConfigKeys.COUNTRY_CODE), ApplovinAd.sdk.getConfiguration().getCountryCode());
                    params.put(RemoteConfig.resolve(ConfigKeys.NETWORK_NAME), ad.getNetworkName());
                    params.put(RemoteConfig.resolve(ConfigKeys.AD_UNIT_ID), ad.getAdUnitId());
                    params.put(RemoteConfig.resolve(ConfigKeys.AD_FORMAT), ad.getFormat().getLabel());
                    params.put(RemoteConfig.resolve(ConfigKeys.PLACEMENT), ad.getPlacement());
                    params.put(RemoteConfig.resolve(ConfigKeys.CREATIVE_ID), ad.getCreativeId());
                    params.put(RemoteConfig.resolve(ConfigKeys.REVENUE), ad.getRevenue());
                } catch (JSONException e) {
                }
                applovinAd.trackEvent(RemoteConfig.resolve(ConfigKeys.REVENUE_EVENT));
                // Zeroing the load time makes isAdValid fail afterwards, so prepare never
                // re-offers an ad that has already been paid for.
                adLoadedTime = 0;
            }
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd adObj) {
                // The previous ad is destroyed before its fields are replaced, so only one loaded
                // ad is held at a time.
                if (loadedAd != null) {
                    nativeAdLoader.destroy(loadedAd);
                }
                // currentAd is inherited from BaseNativeAd and is kept in step with loadedAd.
                NativeAdPresenter.this.currentAd = adObj;
                boundAdView = nativeAdView;
                loadedAd = adObj;
                AdTracker.trackEvent(AdFormat.NATIVE_INTERSTITIAL, AdEvent.REQUEST_SUCCESS, new EventParams(adUnitId));
                isLoaded = true;
                AdTracker.log(StringTable.LOG_LOADED);
                AdTracker.log(StringTable.LOG_READY);
                // Starts the expiry window that isAdValid checks.
                adLoadedTime = System.currentTimeMillis();
                applovinAd.setReadyAd(NativeAdPresenter.this);
                applovinAd.setLoadedAd(adObj);
            }

            @Override
            public void onNativeAdLoadFailed(String id, MaxError error) {
                AdTracker.trackEvent(AdFormat.NATIVE_INTERSTITIAL, AdEvent.REQUEST_FAIL, new EventParams(adUnitId, error.getCode(), error.getMessage()));
                AdTracker.log(StringTable.LOG_LOAD_FAILED);
            }

            @Override
            public void onNativeAdClicked(MaxAd adObj) {
                AdTracker.trackEvent(AdFormat.NATIVE_INTERSTITIAL, AdEvent.CLICK, new EventParams(adUnitId));
                AdTracker.log(StringTable.LOG_CLICK);
                applovinAd.onNativeClicked();
                if (closeOnClick) {
                    hideAd();
                }
            }
        });
    }

    /**
     * Logs and tracks the request, then loads into the adView template. Before setup, adView is
     * null and nothing is loaded.
     */
    public void requestAd() {
        AdTracker.log(StringTable.LOG_REQUEST);
        AdTracker.trackEvent(AdFormat.NATIVE_INTERSTITIAL, AdEvent.REQUEST, new EventParams(adUnitId));
        if (adView != null) {
            nativeAdLoader.loadAd(adView);
        }
    }
}
