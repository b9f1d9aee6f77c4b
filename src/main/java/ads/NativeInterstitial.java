/*
 * Loads a native ad into a centred 400x300 dp slot inside a caller-supplied layout and displays it
 * when show is called. configure must run first: it stores the parent and layout, applies
 * remote-config overrides, creates the slot, and sets up the loader's revenue and native-ad
 * listeners. ensureLoaded and prepare start loads. onNativeAdLoaded stores the ad and its view,
 * sets adReady and passes this object to the parent's setReadyAd. show clears adReady and puts the
 * view and a close button into the slot. The close button's closeAd empties the layout, destroys
 * the ad and tells the parent.
 */
package ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.yg.ad.applovin.ApplovinAd;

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

/**
 * Loads one native ad at a time. adReady blocks further requests from the load until show
 * takes the view, and a load immediately asks the parent to show it.
 */
public class NativeInterstitial extends BaseNativeAd {
    private MaxNativeAdLoader loader;
    private RelativeLayout adContainer;
    private MaxAd currentAd;
    /**
     * View from the last load; show adds it to the slot, so show needs a completed load first.
     */
    MaxNativeAdView adView;
    private MaxAd pendingAd;
    RelativeLayout.LayoutParams adParams;
    ImageView closeButton;
    private ApplovinAd parentAd = null;
    Configuration config = null;
    int orientation = 0;
    private Activity activity;//instance of the activitys calling.
    private int defaultWidth = RelativeLayout.LayoutParams.WRAP_CONTENT,
            defaultHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
    public boolean shouldShow = false;//is a request for the ad called?
    /**
     * Set by onNativeAdLoaded and cleared by show; while set, loadAd issues no request and
     * ensureLoaded returns early.
     */
    private Boolean adReady = false;

    private String
            adUnitId = "";//The ad unit id.
    private int index = -1;//index passed in by the parent ad.
    private int closeButtonSize = 18;
    private int sizeOverride = -1;

    private float alpha = 1.0f;//alpha of the close button

    private boolean closeButtonEnabled = true;

    RelativeLayout layout;
    private boolean autoRefresh = false;

    /**
     * Built once and placed 2 dp from the slot's top-left corner, 18 dp square unless remote
     * config sets a size; a click closes the whole ad through closeAd.
     */
    private void addCloseButton() {
        if(!closeButtonEnabled) return;

        if (closeButton == null) {
            closeButton = new ImageView(activity);
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity, closeButtonSize), DensityUtil.dpToPx(activity, closeButtonSize));

            closeButton.setImageResource(DrawableIds.closeIcon);

            relParams.topMargin = DensityUtil.dpToPx(activity, 2);
            relParams.leftMargin = DensityUtil.dpToPx(activity, 2);
            relParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            closeButton.setAlpha(alpha);


            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    closeAd();
                }
            });

            closeButton.setLayoutParams(relParams);
        }
        // show empties the slot first, which detaches the reused button before it is added again.
        adContainer.addView(closeButton);


    }

    @Override
    public void ensureLoaded() {
        // Returns without doing anything when an ad is already loaded. Showing that ad goes
        // through prepare.
        if (adReady) return;

        // Records that a caller asked for the ad; prepare sets it back to false when it has to
        // load.
        shouldShow = true;

        loadAd();
    }

    @Override
    public void prepare() {
        // layout is null before configure, hence the check.
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        if (adReady) {

            // Already loaded, so the parent is handed this object again, the same call the load
            // callback makes.
            parentAd.setReadyAd(this);

        } else {
            shouldShow = false;

            // Not ready, so a request goes out; when it loads, the callback hands this object to
            // the parent.
            loadAd();

        }

    }

    /**
     * No teardown happens here; closeAd removes the views and destroys the ad.
     */
    @Override
    public void release() {

    }
    @Override
    public void show() {
        // Cleared first so a later loadAd can request the next ad while this one is on screen.
        adReady = false;
        if (adContainer != null && adContainer.getChildCount() > 0)
            adContainer.removeAllViews();
        // The slot is reused across shows, so it is emptied and taken out of layout before being
        // re-added, since adding a view that still has a parent throws; layout must already be set
        // by configure.
        if (layout.getChildCount() > 0 || adContainer == null) {

            layout.removeAllViews();
        }


        layout.addView(adContainer, adParams);
        adContainer.addView(adView);
        // The button is added last so it draws above the ad view.
        addCloseButton();

    }

    public void closeAd() {
        // Clears the parent's interstitialShowing flag, which NativeBanner's fallback guard reads
        // before loading its next entry.
        parentAd.interstitialShowing = false;
        if (layout != null && layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        if(currentAd!=null)
        {
            loader.destroy(currentAd);
        }
        // The parent is told only after the views are gone and the ad is destroyed.
        parentAd.onNativeClosed();

    }

    public void configure(ApplovinAd parent, Activity act, String adu, int index, RelativeLayout container) {
        // Must run before any other call; loader, layout and parentAd are null until then.
        this.index = index;
        parentAd = parent;//always ref the parent ad to report events.
        activity = act;
        adUnitId = adu;
        layout = container;
        config = act.getResources().getConfiguration();
        orientation = config.orientation;


        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.interstitialClose)))
            closeButtonEnabled = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.interstitialClose));
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.interstitialCloseSize)))
            closeButtonSize = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.interstitialCloseSize));
        if(AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.fallbackGuard)))
            autoRefresh = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.fallbackGuard));
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.interstitialCloseAlpha))) {
            alpha = Float.valueOf(AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.interstitialCloseAlpha)));
            // Scaled by 0.1, so a remote value of "5" gives an alpha of 0.5; a non-number makes
            // Float.valueOf throw.
            alpha = (float) (alpha * .1);
        }


        adContainer = new RelativeLayout(activity);

        // The container is 400x300 dp and centred. show removes it and re-adds it with
        // these same params.
        adParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity,400), DensityUtil.dpToPx(activity,300));
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.setLayoutParams(adParams);
        // Added once here; show later removes and re-adds this same slot with the same params.
        layout.addView(adContainer);

        loader = new MaxNativeAdLoader(adUnitId,activity);
        loader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Each paid impression is passed to the parent and counted before the interstitial
                // events are tracked.
                parent.onRevenuePaid(ad);
                parentAd.recordImpression();
                AdTracker.trackEvent(AdFormat.INTERSTITIAL,AdEvent.AD_ID_REQUEST_SUCCESS);
                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL,AdEvent.SHOW_SUCCESS,new EventParams(adUnitId));
                AdTracker.log(StringTable.nativeInterstitialRevenue);
                AdTracker.log(StringTable.interstitialRevenue);
                JSONObject object = new JSONObject();
                try {
                    object.put(RemoteConfig.resolve(ConfigKeys.countryCodeKey),ApplovinAd.sdk.getConfiguration().getCountryCode());
                    object.put(RemoteConfig.resolve(ConfigKeys.networkNameKey), ad.getNetworkName());
                    object.put(RemoteConfig.resolve(ConfigKeys.adUnitIdKey), ad.getAdUnitId());
                    object.put(RemoteConfig.resolve(ConfigKeys.formatKey), ad.getFormat().getLabel());
                    object.put(RemoteConfig.resolve(ConfigKeys.placementKey), ad.getPlacement());
                    object.put(RemoteConfig.resolve(ConfigKeys.creativeIdKey), ad.getCreativeId());
                    object.put(RemoteConfig.resolve(ConfigKeys.revenueKey), ad.getRevenue());
                }
                catch (JSONException e) {
                    return;
                }
            }
        });
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Clicks are only tracked; unlike the banner, nothing reloads here.
                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL,AdEvent.CLICK,new EventParams(adUnitId));
                AdTracker.log(StringTable.nativeInterstitialClicked);

            }

            @Override
            public void onNativeAdLoadFailed(final String unitId, final MaxError error) {
                // This method is called when native ad fails to load

                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL,AdEvent.REQUEST_FAIL,new EventParams(adUnitId,error.getCode(),error.getMessage()));
                // Failure is only reported. Nothing retries here, so another load needs ensureLoaded or
                // prepare.
                AdTracker.log(StringTable.nativeInterstitialLoadFailed);
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, final MaxAd ad) {
                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL,AdEvent.REQUEST_SUCCESS,new EventParams(adUnitId));
                AdTracker.log(StringTable.nativeInterstitialLoaded);
                // Re-read on each load so remote changes since configure apply; a close button
                // built earlier keeps its old size and alpha.
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.interstitialClose))) {
                    closeButtonEnabled = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.interstitialClose));
                }
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.interstitialCloseSize))) {
                    closeButtonSize = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.interstitialCloseSize));
                }
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.fallbackGuard))) {
                    autoRefresh = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.fallbackGuard));
                }

                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.interstitialCloseAlpha))) {
                    alpha = Float.valueOf(AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.interstitialCloseAlpha)));
                    alpha = (float) (alpha * .1);
                }

                loadedAd = ad;
                // The previous ad is destroyed before its field is overwritten, so at most one
                // loaded ad is held.
                if (currentAd != null) {
                    loader.destroy(currentAd);
                }
                currentAd = ad;
                adView=nativeAdView;
                // From here loadAd does nothing until show clears the flag.
                adReady = true;
                AdTracker.log(StringTable.nativeInterstitialReady);
                // Hands this object to the parent at once; prepare makes the same call for an ad
                // that loaded earlier.
                parent.setReadyAd(NativeInterstitial.this);
            }
        });
    }

    //start loading the ad
    public void loadAd() {
        // The adReady check makes repeat calls do nothing while an ad waits to be shown; with no
        // loader the call is skipped without logging.
        if (loader != null && !adReady) {
            loader.loadAd();
            AdTracker.log(StringTable.nativeInterstitialRequest);
            AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_INTERSTITIAL,AdEvent.REQUEST,new EventParams(adUnitId));
        }
    }

}
