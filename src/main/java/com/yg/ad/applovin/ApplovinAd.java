/*
 * Coordinates the game's ads. init parses the config, points AdTracker at it, stacks four
 * full-size layers over the content, creates a rewarded listener and one interstitial source per
 * configured unit, then starts their loads. showInterstitial raises a request flag that setReadyAd
 * consumes for the first ready source, and onInterstitialClosed clears the showing flag and
 * reloads. Banners are created per unit the first time loadNext reaches their index. The remaining
 * methods log through AdTracker or keep show timing.
 */
package com.yg.ad.applovin;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import ads.ApplovinRewardedListener;
import ads.BaseNativeAd;
import ads.InterstitialAdController;
import ads.NativeBanner;
import ads.NativeInterstitial;

import app.strings.ConfigKeys;
import app.strings.EventParams;
import app.strings.StringTable;

import callback.CallResult;
import callback.ResultCallback;

import config.RemoteConfig;

import tracking.AdTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's entry to its ads. init reads the game's config JSON, creates the rewarded video, the
 * interstitial sources and the native banner chain for the units it names, and hands each its
 * layer of the screen; the ad classes call back here.
 */
public class ApplovinAd {
    /**
     * Static, so every instance shares it; each init overwrites it with the SDK for its activity.
     */
    public static AppLovinSdk sdk;

    public CallResult callback;
    /** Full-screen ads of the click-tracked networks show inside this layer. */
    public RelativeLayout container;
    /** True while an interstitial (MAX or native) is on screen. */
    public boolean interstitialShowing = false;
    public String nativeLayout = "";
    public long adExpirySeconds = 3600;
    public long nativeExpirySeconds = 3600;
    public int bannerShowSeconds = 30;
    /**
     * Epoch milliseconds of the last onBeforeShow, reset to 0 by onAdFinished; onShowSuccess logs
     * the time elapsed since it.
     */
    public long showStartTime = 0;

    private Activity activity;
    private String customData = "";
    ApplovinRewardedListener rewarded;
    /**
     * List order is the priority of showInterstitial: MAX interstitial, then native presenter,
     * then native template, each only if its unit is configured.
     */
    final List<BaseNativeAd> interstitialSources = new ArrayList<>();
    private NativeAdPresenter presenter;
    private String[] bannerUnits = new String[0];
    /**
     * Parallel to bannerUnits; slots stay null until loadNext first reaches them.
     */
    private NativeBanner[] banners = new NativeBanner[0];
    private RelativeLayout bannerLayer;
    /**
     * Set by showInterstitial and cleared when setReadyAd shows an ad, so a source whose load
     * arrives after the request can still be shown.
     */
    private boolean showRequested = false;

    public void init(Activity activity, String configJson, ResultCallback listener) throws JSONException {
        this.activity = activity;
        JSONObject config = new JSONObject(configJson);
        // AdTracker must already hold this config when the ad classes below are created.
        AdTracker.setConfig(config);
        sdk = AppLovinSdk.getInstance(activity);
        callback = new CallResult(listener);
        customData = config.optString(RemoteConfig.resolve(ConfigKeys.customData));
        nativeLayout = config.optString(RemoteConfig.resolve(ConfigKeys.nativeLayout));
        // Layers added later draw above earlier ones: banners at the bottom, then presenter, then
        // template, with the container on top.
        bannerLayer = addLayer();
        RelativeLayout presenterLayer = addLayer();
        RelativeLayout templateLayer = addLayer();
        container = addLayer();

        if (config.has(RemoteConfig.resolve(ConfigKeys.rewardedUnit))) {
            rewarded = new ApplovinRewardedListener();
            rewarded.init(activity, this, config.getString(RemoteConfig.resolve(ConfigKeys.rewardedUnit)));
        }
        if (config.has(RemoteConfig.resolve(ConfigKeys.interstitialUnit))) {
            InterstitialAdController controller = new InterstitialAdController();
            controller.init(this, activity, config.getString(RemoteConfig.resolve(ConfigKeys.interstitialUnit)), 0, container);
            interstitialSources.add(controller);
        }
        if (config.has(RemoteConfig.resolve(ConfigKeys.nativeInterstitialUnit))) {
            presenter = new NativeAdPresenter();
            presenter.setup(this, activity, config.getString(RemoteConfig.resolve(ConfigKeys.nativeInterstitialUnit)), 1, presenterLayer);
            interstitialSources.add(presenter);
        }
        if (config.has(RemoteConfig.resolve(ConfigKeys.nativeTemplateUnit))) {
            NativeInterstitial template = new NativeInterstitial();
            template.configure(this, activity, config.getString(RemoteConfig.resolve(ConfigKeys.nativeTemplateUnit)), 2, templateLayer);
            interstitialSources.add(template);
        }
        if (config.has(RemoteConfig.resolve(ConfigKeys.bannerUnits))) {
            bannerUnits = config.getString(RemoteConfig.resolve(ConfigKeys.bannerUnits)).split(",");
            banners = new NativeBanner[bannerUnits.length];
        }
        // Every source starts loading at init, so a first showInterstitial can find one ready.
        preloadInterstitials();
    }

    private RelativeLayout addLayer() {
        RelativeLayout layer = new RelativeLayout(activity);
        activity.addContentView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    private void preloadInterstitials() {
        for (BaseNativeAd source : interstitialSources) {
            source.ensureLoaded();
        }
    }

    public void showRewardedVideo() {
        if (rewarded != null) {
            rewarded.show();
        } else {
            // With no rewarded unit configured, the game hears FAIL with "Video" and the resolved
            // loadFailMessage.
            callback.doFail("Video", RemoteConfig.resolve(ConfigKeys.loadFailMessage));
        }
    }

    /**
     * Asks each source in turn to prepare; the first that hands itself to setReadyAd is shown,
     * now or when its load arrives.
     */
    public void showInterstitial() {
        showRequested = true;
        for (BaseNativeAd source : interstitialSources) {
            // A ready source calls setReadyAd inside prepare, which clears showRequested, and the
            // loop stops so later sources are not prepared. If none is ready, each starts a load
            // and the flag stays up for whichever arrives first.
            source.prepare();
            if (!showRequested) {
                return;
            }
        }
    }

    public void showBanner() {
        loadNext(0);
    }

    /**
     * Shows banner unit index; past the last unit, the native presenter's loaded ad as a strip.
     */
    public void loadNext(int index) {
        // With the example's two units, indexes 0 and 1 show NativeBanners and index 2 falls to
        // the presenter's strip; without a presenter, an index past the end does nothing.
        if (index < bannerUnits.length) {
            if (banners[index] == null) {
                banners[index] = new NativeBanner();
                banners[index].configure(this, activity, bannerUnits[index], index, bannerLayer);
            }
            banners[index].show();
        } else if (presenter != null) {
            presenter.onAdShown();
        }
    }

    public void setReadyAd(BaseNativeAd ad) {
        // Ignores ready ads nobody asked for, and any that arrive while an interstitial is already
        // on screen.
        if (showRequested && !interstitialShowing) {
            showRequested = false;
            interstitialShowing = true;
            ad.show();
        }
    }

    public void setLoadedAd(MaxAd ad) {
        AdTracker.log(StringTable.LOG_LOADED + " " + ad.getNetworkName() + " " + ad.getAdUnitId());
    }

    public String getCustomData() {
        return customData;
    }

    /** Clears the container for a full-screen ad of a click-tracked network and puts it on top. */
    public void prepareContainer() {
        container.removeAllViews();
        container.bringToFront();
    }

    public void handleTrackedClick() {
        trackEvent(StringTable.trackedClick);
    }

    public void onNativeClicked() {
        trackEvent(StringTable.LOG_CLICK);
    }

    public void onBeforeShow() {
        showStartTime = System.currentTimeMillis();
    }

    public void onAdShown() {
        AdTracker.log(StringTable.adShown);
    }

    public void onShowSuccess() {
        AdTracker.log(StringTable.showDuration + " " + (System.currentTimeMillis() - showStartTime));
    }

    public void onAdFinished() {
        showStartTime = 0;
    }

    public void onInterstitialClosed() {
        // Clearing the flag lets the next setReadyAd show; every source is then asked to load
        // again.
        interstitialShowing = false;
        preloadInterstitials();
    }

    public void onNativeClosed() {
        onInterstitialClosed();
    }

    public void onRevenuePaid(MaxAd ad) {
        AdTracker.trackEvent(ad.getFormat().getLabel(), StringTable.revenuePaid, new EventParams(ad.getAdUnitId()));
    }

    public void recordImpression() {
        AdTracker.log(StringTable.LOG_IMPRESSION);
    }

    public void trackEvent(String event) {
        AdTracker.log(event);
    }

    public static void logRevenue(double revenue, int digits) {
        // Rounds half up at the given digits; for example, 0.0125 with 3 digits logs "revenuePaid
        // 0.013". toPlainString keeps small amounts out of exponent form.
        AdTracker.log(StringTable.revenuePaid + " " + BigDecimal.valueOf(revenue).setScale(digits, RoundingMode.HALF_UP).toPlainString());
    }
}
