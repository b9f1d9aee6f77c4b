/*
 * Shows a native ad in a bottom-centred slot inside a caller-supplied layout and hands off to the
 * parent ad when a load fails. configure must run first: it stores the parent, index and
 * container, applies remote-config overrides, and creates the loader with its revenue and
 * native-ad listeners. show makes the container visible and calls loadAd. Each successful load
 * destroys the previous ad, rebuilds the slot at a size chosen by the parent's layout setting, and
 * adds a close button that calls destroyAds. A click reloads when refreshEnabled is set, and a
 * failure asks the parent for the entry at index + 1 unless the fallback guard holds it.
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

public class NativeBanner extends MaxNativeAdListener {
    private MaxNativeAdLoader loader;
    private RelativeLayout adContainer;
    /**
     * The last loaded ad; each new load and destroyAds pass it to loader.destroy.
     */
    private MaxAd currentAd;
    RelativeLayout.LayoutParams adParams;
    /**
     * Created once and reused for every slot, so its size and alpha stay fixed at the values in
     * effect on the first load.
     */
    ImageView closeButton;
    private ApplovinAd parentAd = null;
    private MaxAd ad;
    Configuration config = null;
    int orientation = 0;
    private Activity activity;//instance of the activitys calling.
    private int defaultWidth = RelativeLayout.LayoutParams.WRAP_CONTENT,
            defaultHeight = RelativeLayout.LayoutParams.MATCH_PARENT;

    private RelativeLayout container;

    private boolean refreshEnabled = true;//reload the ad after a click.

    private String
            adUnitId = "";//The ad unit id.
    /**
     * This entry's position in the parent's chain; a failed load asks the parent for the next
     * position.
     */
    private int index = -1;//index passed in by the parent ad.
    private int closeButtonSize = 18;
    private int sizeOverride = -1;

    /**
     * Remote values are scaled by 0.1, so a configured "8" gives an alpha of 0.8.
     */
    private float alpha = 1.0f;//alpha of the close button

    private boolean closeButtonEnabled = true;

    /**
     * Needs adContainer to exist, and it is only called from onNativeAdLoaded after a fresh slot
     * is built. The button sits 2 dp from the slot's top-left corner and is 18 dp square unless
     * remote config sets a size.
     */
    private void addCloseButton() {
        if (!closeButtonEnabled) return;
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

                    destroyAds();
                }
            });

            closeButton.setLayoutParams(relParams);
        }
        // Adding throws if the button still has a parent; the load callback empties the old slot
        // first, which detaches it.
        adContainer.addView(closeButton);


    }

    /**
     * Empties both containers so no stale ad view stays on screen, and destroys the shown ad.
     */
    public void destroyAds()
    {
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // loader is set whenever currentAd is, because an ad only arrives through the loader that
        // configure creates.
        if(currentAd!=null) {
            loader.destroy(currentAd);
        }
    }
    //Configure the ad unit.
    public void configure(ApplovinAd parent, Activity act, String adu, int index, RelativeLayout container) {
        // Must run before show or loadAd; until then loader is null and loadAd only logs.
        this.index = index;
        parentAd = parent;//always ref the parent ad to report events.
        activity = act;
        adUnitId = adu;
        this.container = container;
        config = act.getResources().getConfiguration();
        orientation = config.orientation;

        // Each override applies only when its key is present; otherwise the field defaults above
        // stay.
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerRefreshOnClick)))
            refreshEnabled = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.bannerRefreshOnClick));
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerCloseEnabled)))
            closeButtonEnabled = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.bannerCloseEnabled));
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerCloseSize)))
            closeButtonSize = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.bannerCloseSize));
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerCloseAlpha))) {
            // Float.valueOf throws NumberFormatException if the remote value is not a number.
            alpha = Float.valueOf(AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.bannerCloseAlpha)));
            alpha = (float) (alpha * .1);
        }


        // This first slot is wrap-content and bottom-centred; the first successful load removes it
        // from container and builds a sized one.
        adContainer = new RelativeLayout(activity);

        adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adContainer.setLayoutParams(adParams);
        this.container.addView(adContainer);

        loader = new MaxNativeAdLoader(adUnitId, activity);
        loader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Each paid impression is passed to the parent and counted before the banner and
                // native-banner events are tracked.
                parent.onRevenuePaid(ad);
                parentAd.recordImpression();
                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.SHOW_SUCCESS, new EventParams(adUnitId));
                AdTracker.trackEvent(AdFormat.BANNER, AdEvent.AD_ID_REQUEST_SUCCESS);
                AdTracker.log(StringTable.nativeBannerRevenue);
                AdTracker.log(StringTable.bannerRevenue);
            }
        });

        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.CLICK, new EventParams(adUnitId));
                AdTracker.log(StringTable.nativeBannerClicked);
                // A click starts a fresh request, which on success replaces the clicked ad with a
                // new one.
                if (refreshEnabled) {
                    loadAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(final String unitId, final MaxError error) {
                // This method is called when native ad fails to load

                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.REQUEST_FAIL, new EventParams(adUnitId, error.getCode(), error.getMessage()));
                AdTracker.log(StringTable.nativeBannerLoadFailed);
                // When the guard key is set true and the parent has an interstitial on screen, the
                // failure stops here and no fallback loads; otherwise the parent gets the next
                // entry, e.g. index 2 leads to loadNext(3).
                if(AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.fallbackGuard)) && AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.fallbackGuard)))
                {
                    if(parent.interstitialShowing) {
                        AdTracker.log(StringTable.bannerFallbackHeld);
                        return;
                    }
                }
                parent.loadNext(NativeBanner.this.index+1);
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, final MaxAd ad) {
                AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_BANNER, AdEvent.REQUEST_SUCCESS, new EventParams(adUnitId));
                AdTracker.log(StringTable.nativeBannerLoaded);
                // Re-read on each load so remote changes since configure take effect; a close
                // button built earlier keeps its old size and alpha.
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerRefreshOnClick)))
                    refreshEnabled = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.bannerRefreshOnClick));
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerCloseEnabled)))
                    closeButtonEnabled = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.bannerCloseEnabled));
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerCloseSize)))
                    closeButtonSize = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.bannerCloseSize));
                if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.bannerCloseAlpha))) {
                    alpha = Float.valueOf(AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.bannerCloseAlpha)));
                    alpha = (float) (alpha * .1);
                }


                // The previous ad is destroyed before the field is overwritten, so only one loaded
                // ad is held at a time.
                if (currentAd != null) {
                    loader.destroy(currentAd);
                }
                currentAd = ad;

                // Emptying the old slot first detaches the reused close button and the old ad
                // view, so they can be added to the new slot.
                if (adContainer != null && adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                // container's children include the old slot, so this removes it before the new
                // slot is added; container must already be set by configure.
                if (container.getChildCount() > 0 || adContainer == null) {

                    container.removeAllViews();
                }

                adContainer = new RelativeLayout(activity);

                // The parent's nativeLayout must be non-null for equals; the large layout gets a
                // 300x200 dp slot, and anything else gets 360x120 dp.
                if(parent.nativeLayout.equals(RemoteConfig.resolve(ConfigKeys.largeNativeLayout)))
                    adParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity,300), DensityUtil.dpToPx(activity,200));
                else
                    adParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity,360), DensityUtil.dpToPx(activity,120));

                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                // The slot goes in bottom-centred, then the ad view, then the close button, which
                // is added last so it draws on top.
                container.addView(adContainer, adParams);
                adContainer.addView(nativeAdView);
                addCloseButton();
            }
        });
    }

    //start loading the ad
    public void loadAd() {
        // Each call issues a new request and tracks a request event, whether or not an ad is
        // already showing.
        if (loader != null) {
            loader.loadAd();
            AdTracker.trackEvent(AdFormat.NATIVE_TEMPLATE_BANNER,AdEvent.REQUEST,new EventParams(adUnitId));
            AdTracker.log(StringTable.nativeBannerRequest);
        }
        else
            AdTracker.log(RemoteConfig.resolve(ConfigKeys.loaderMissingLog));
    }

    //make the container visible and load the ad.
    public void show() {
        AdTracker.log(RemoteConfig.resolve(ConfigKeys.bannerShowLog));
        // Visibility is set before the load, so the slot appears as soon as onNativeAdLoaded fills
        // it.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        loadAd();
    }
}
