/*
 * Drives the native banner chain. bannerUnits is a comma list of template units tried in order,
 * and past the last unit the native presenter's ad shows as a timed strip. showBanner starts the
 * ads, waits for preloads, asks for a banner and waits a second. It then returns the
 * RelativeLayout params of the banner box, which is the ad view's parent.
 */
package com.yg.ad.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;

public class NativeBannerTest extends AdsTestBase {
    private static final String AD = "AppLovin ad";

    private RelativeLayout.LayoutParams showBanner(String config) throws Exception {
        start(config);
        idle(500);
        ads.showBanner();
        idle(1_000);
        return (RelativeLayout.LayoutParams) ((View) nativeAdView(AD).getParent()).getLayoutParams();
    }

    @Test
    public void theFirstUnitShowsAtTheBottomCentreWithItsCloseButton() throws Exception {
        RelativeLayout.LayoutParams banner = showBanner("{\"bannerUnits\":\"banner-1,banner-2\",\"bannerCloseSize\":24,\"bannerCloseAlpha\":\"7\"}");
        // The default layout is a 360x120 dp box aligned to the parent's bottom and centred
        // horizontally.
        assertEquals(dp(360), banner.width);
        assertEquals(dp(120), banner.height);
        assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        // banner-1 filled, so the chain never asks the second unit.
        assertEquals(0, logged("NATIVE_TEMPLATE_BANNER REQUEST banner-2"));

        ImageView close = (ImageView) ((ViewGroup) nativeAdView(AD).getParent()).getChildAt(1);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
        assertEquals(dp(24), closeParams.width);
        assertEquals(RelativeLayout.TRUE, closeParams.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, closeParams.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        // bannerCloseAlpha is read as tenths, 7 giving 0.7, and the button is the box's second
        // child, at the top left.
        assertEquals(0.7f, close.getAlpha(), 0.001f);
        View shown = nativeAdView(AD);
        close.performClick();
        assertNull(find(AD));
        // The closed ad is destroyed, so it reports no click.
        shown.performClick();
        assertEquals(0, logged("NATIVE_TEMPLATE_BANNER CLICK"));
    }

    @Test
    public void theLargeLayoutIs300x200AndTheCloseButtonCanBeSwitchedOff() throws Exception {
        RelativeLayout.LayoutParams banner = showBanner("{\"bannerUnits\":\"banner-1\",\"nativeLayout\":\"largeNativeLayout\",\"bannerCloseEnabled\":false}");
        assertEquals(dp(300), banner.width);
        assertEquals(dp(200), banner.height);
        // With the close button off, the box holds only the ad view.
        assertEquals(1, ((ViewGroup) nativeAdView(AD).getParent()).getChildCount());
    }

    @Test
    public void aFailingUnitHandsOnToTheNext() throws Exception {
        showBanner("{\"bannerUnits\":\" ,banner-2\"}");
        // The whitespace-only first unit fails once, and the chain moves on to banner-2, which
        // fills.
        assertEquals(1, logged("NATIVE_TEMPLATE_BANNER REQUEST_FAIL"));
        assertEquals(1, logged("NATIVE_TEMPLATE_BANNER REQUEST_SUCCESS banner-2"));
        assertNotNull(find(AD));
    }

    @Test
    public void pastTheLastUnitThePresentersAdShowsAsAStripForBannerShowSeconds() throws Exception {
        RelativeLayout.LayoutParams strip = showBanner("{\"bannerUnits\":\" \",\"nativeInterstitialUnit\":\"native\"}");
        assertEquals(dp(320), strip.width);
        assertEquals(dp(50), strip.height);
        assertEquals(RelativeLayout.TRUE, strip.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // showBanner already waited 1 s, so this check lands exactly bannerShowSeconds after the
        // showBanner call, with the strip still up; half a second later it is gone.
        idle(ads.bannerShowSeconds * 1000L - 1_000);
        assertNotNull(find(AD));
        idle(500);
        assertNull(find(AD));
    }

    @Test
    public void theStripsTimedHideLeavesTheNextAdAlone() throws Exception {
        // The strip closed by a click, then an interstitial from the same presenter.
        showBanner("{\"bannerUnits\":\" \",\"nativeInterstitialUnit\":\"native\"}");
        nativeAdView(AD).performClick();
        ads.showInterstitial();
        idle(ads.bannerShowSeconds * 1000L);
        // The strip's timed hide must not remove the interstitial's view, whether a click closed
        // the strip first or the strip was still up when the interstitial replaced it.
        assertNotNull(find(AD));

        // The strip still on screen when the interstitial takes its place.
        showBanner("{\"bannerUnits\":\" \",\"nativeInterstitialUnit\":\"native\"}");
        ads.showInterstitial();
        idle(ads.bannerShowSeconds * 1000L);
        assertNotNull(find(AD));
    }

    @Test
    public void aClickLoadsANewAdThatReplacesTheShownOneAndReleasesIt() throws Exception {
        showBanner("{\"bannerUnits\":\"banner-1\"}");
        View first = nativeAdView(AD);
        first.performClick();
        idle(500);
        View second = nativeAdView(AD);
        assertNotSame(first, second);
        // The first ad's box is gone: the banner's container now holds one child, the second ad's
        // box.
        assertEquals(1, ((ViewGroup) second.getParent().getParent()).getChildCount());

        first.performClick();
        idle(500);
        // The released first ad no longer reacts, so a click on it loads nothing and the second ad
        // stays.
        assertSame(second, nativeAdView(AD));
    }

    @Test
    public void withRefreshOnClickOffAClickLoadsNothing() throws Exception {
        showBanner("{\"bannerUnits\":\"banner-1\",\"bannerRefreshOnClick\":false}");
        View shown = nativeAdView(AD);
        shown.performClick();
        idle(500);
        assertSame(shown, nativeAdView(AD));
        assertEquals(1, logged("NATIVE_TEMPLATE_BANNER REQUEST"));
    }

    @Test
    public void aFailureWhileAnInterstitialShowsStopsTheChainWithTheFallbackGuard() throws Exception {
        start("{\"bannerUnits\":\" ,banner-2\",\"fallbackGuard\":true}");
        ads.interstitialShowing = true;
        ads.showBanner();
        idle(1_000);
        // With fallbackGuard on and an interstitial marked as showing, the failed first unit logs
        // bannerFallbackHeld and the chain stops there.
        assertEquals(1, logged("bannerFallbackHeld"));
        assertEquals(0, logged("NATIVE_TEMPLATE_BANNER REQUEST banner-2"));
        assertNull(find(AD));
    }
}
