package ads;

import com.applovin.mediation.MaxAd;

/**
 * An interstitial source of ApplovinAd. prepare() hands the source to ApplovinAd.setReadyAd when
 * its ad is ready and loads one otherwise; show() puts the ready ad on screen.
 */
public abstract class BaseNativeAd {
    protected MaxAd loadedAd;
    protected MaxAd currentAd;

    public abstract void ensureLoaded();

    public abstract void prepare();

    public abstract void show();

    /**
     * Releases what the source holds; a source that holds nothing keeps this default.
     */
    public void release() {
    }

    /**
     * Shows the loaded ad in the banner slot; only NativeAdPresenter has a banner form.
     */
    public void onAdShown() {
    }
}
