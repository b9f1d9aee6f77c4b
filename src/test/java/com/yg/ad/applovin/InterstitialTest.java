/*
 * Exercises three interstitial paths through the AdsTestBase harness: the MAX full-screen ad drawn
 * by the stub FullscreenAd, the native presenter's card, and the native template box. Each test
 * starts the ads from a JSON config string and moves the clock with idle. It then asserts on views
 * found by text or view id, and on how often an event name was logged.
 */
package com.yg.ad.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ads.ViewIds;

public class InterstitialTest extends AdsTestBase {
    /**
     * The stub's full-screen body reads network name, format label, then unit id, so a shown MAX
     * interstitial carries this text.
     */
    private static final String MAX_AD = "AppLovin INTER";
    private static final String NATIVE_AD = "AppLovin ad";

    // MAX interstitial (InterstitialAdController)

    @Test
    public void aFreshAdShowsAndAfterItClosesTheNextPreloads() throws Exception {
        start("{\"interstitialUnit\":\"inter\"}");
        idle(500);
        assertEquals(1, logged("LOAD_REQUEST"));

        ads.showInterstitial();
        assertNotNull(find(MAX_AD));
        assertTrue(ads.interstitialShowing);
        idle(6_000);
        find("Close").performClick();
        assertNull(find(MAX_AD));
        assertFalse(ads.interstitialShowing);
        // Two requests with no idle after the close show that hiding the ad starts the next
        // preload at once.
        assertEquals(2, logged("LOAD_REQUEST"));
    }

    @Test
    public void anExpiredAdIsNotShownAndANewOneIsLoaded() throws Exception {
        start("{\"interstitialUnit\":\"inter\",\"AD_EXPIRY_SECONDS\":10}");
        // The ad loaded at about 0.3 s and is some 11 s old at the show, past the 10 s
        // AD_EXPIRY_SECONDS, so the show discards it and requests again.
        idle(11_500);
        ads.showInterstitial();
        assertNull(find(MAX_AD));
        assertEquals(2, logged("LOAD_REQUEST"));
        idle(500);
        // No second show call is made here; the pending show takes the reloaded ad when it lands.
        assertNotNull(find(MAX_AD));
    }

    @Test
    public void ensureLoadedLoadsAtMostOncePer5s() throws Exception {
        // A blank unit makes every stub load fail, and zero retries leaves only the start request
        // and the ensureLoaded calls to count.
        start("{\"interstitialUnit\":\"\",\"MAX_LOAD_RETRIES\":0}");
        idle(3_000);
        ads.interstitialSources.get(0).ensureLoaded();
        // At 3 s the call falls inside 5 s of the start request, so nothing new is sent; at 5.1 s
        // it is past that window and sends the second request.
        assertEquals(1, logged("LOAD_REQUEST"));
        idle(2_100);
        ads.interstitialSources.get(0).ensureLoaded();
        assertEquals(2, logged("LOAD_REQUEST"));
    }

    @Test
    public void failingLoadsRetryAfterDoublingDelaysUpToMaxLoadRetries() throws Exception {
        start("{\"interstitialUnit\":\"\",\"MAX_LOAD_RETRIES\":2}");
        // The load fails at 0.3 s, its retries at 2.3 s and 6.6 s.
        idle(2_200);
        // The delays double from 2 s: 0.3 + 2 = 2.3 s, then 2.6 + 4 = 6.6 s, and each check sits
        // 0.1 s either side of one.
        assertEquals(1, logged("LOAD_REQUEST"));
        idle(200);
        assertEquals(2, logged("LOAD_REQUEST"));
        idle(4_100);
        assertEquals(2, logged("LOAD_REQUEST"));
        idle(200);
        assertEquals(3, logged("LOAD_REQUEST"));
        idle(300_000);
        // Two retries use up MAX_LOAD_RETRIES, so five more minutes bring no third.
        assertEquals(3, logged("LOAD_REQUEST"));
    }

    @Test
    public void aClickTrackedNetworkShowsInTheContainer() throws Exception {
        showPreloaded("{\"interstitialUnit\":\"inter\",\"CLICK_TRACK_NETWORKS\":\"AppLovin\"}");
        // Because CLICK_TRACK_NETWORKS names the stub's network, the ad shows inside ads.container
        // and a click on its body is logged as trackedClick.
        assertTrue(isInside(find(MAX_AD), ads.container));
        find(MAX_AD).performClick();
        assertEquals(1, logged("trackedClick"));
    }

    // Native presenter (NativeAdPresenter)

    /** Starts with config, lets the preload arrive, then asks for an interstitial. */
    private void showPreloaded(String config) throws Exception {
        start(config);
        idle(500);
        ads.showInterstitial();
    }

    @Test
    public void theLightCardIsSizedByOrientation() throws Exception {
        assertCard("{\"nativeInterstitialUnit\":\"native\"}", 340, 410);
        // The landscape qualifier applies to the next show, which should give a 315x300 dp card.
        RuntimeEnvironment.setQualifiers("+land");
        assertCard("{\"nativeInterstitialUnit\":\"native\"}", 315, 300);
    }

    private void assertCard(String config, int width, int height) throws Exception {
        showPreloaded(config);
        // The card is the native ad view's parent, and its layout params hold pixels, hence the dp
        // conversions.
        ViewGroup.LayoutParams card = ((View) nativeAdView(NATIVE_AD).getParent()).getLayoutParams();
        assertEquals(dp(width), card.width);
        assertEquals(dp(height), card.height);
        assertEquals(Color.WHITE, background());
    }

    @Test
    public void aNetworkMappedTo1InNiShowStylesGetsTheDarkFullScreen() throws Exception {
        // The lowercase key applovin matches the stub's AppLovin network, and style 1 makes the
        // card full screen on black.
        showPreloaded("{\"nativeInterstitialUnit\":\"native\",\"ni_show_styles\":{\"other\":1,\"applovin\":1}}");
        ViewGroup.LayoutParams card = ((View) nativeAdView(NATIVE_AD).getParent()).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, card.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, card.height);
        assertEquals(Color.BLACK, background());

        assertCard("{\"nativeInterstitialUnit\":\"native\",\"ni_show_styles\":{\"applovin\":2}}", 340, 410);
    }

    private int background() {
        return ((ColorDrawable) activity.findViewById(ViewIds.background).getBackground()).getColor();
    }

    @Test
    public void theCloseButtonShowsAfterTheCountdownAndCloses() throws Exception {
        showPreloaded("{\"nativeInterstitialUnit\":\"native\",\"CLOSE_COUNTDOWN\":3}");
        View close = activity.findViewById(ViewIds.closeFrame);
        TextView countdown = activity.findViewById(ViewIds.countdownText);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // The countdown starts at CLOSE_COUNTDOWN and drops once a second; the close frame stays
        // INVISIBLE, not GONE, until 3 s have passed.
        assertEquals("3", countdown.getText().toString());
        idle(1_000);
        assertEquals("2", countdown.getText().toString());
        idle(2_000);
        assertEquals(View.VISIBLE, close.getVisibility());

        activity.findViewById(ViewIds.closeButton).performClick();
        assertNull(find(NATIVE_AD));
        assertFalse(ads.interstitialShowing);
    }

    @Test
    public void clickLockShowsTheShieldsForTheNetworksSeconds() throws Exception {
        // A network's own CLICK_LOCK entry gives its seconds (2 s). A config naming only other
        // networks falls back to all_lock (1 s), and with neither no shield shows.
        assertShieldsFor("{\"applovin\":2}", 2_000);
        assertShieldsFor("{\"other\":5,\"all_lock\":1}", 1_000);
        assertShieldsFor("{\"other\":5}", 0);
    }

    private void assertShieldsFor(String lock, long millis) throws Exception {
        showPreloaded("{\"nativeInterstitialUnit\":\"native\",\"CLICK_LOCK\":" + lock + "}");
        View shield = activity.findViewById(ViewIds.firstClickShield);
        assertEquals(millis > 0, shield.getVisibility() == View.VISIBLE);
        assertEquals(millis > 0, activity.findViewById(ViewIds.secondClickShield).getVisibility() == View.VISIBLE);
        // The shields must still show 0.1 s before the lock ends and be gone 0.1 s after; the
        // first shield stands for both here.
        idle(millis - 100);
        assertEquals(millis > 0, shield.getVisibility() == View.VISIBLE);
        idle(200);
        assertEquals(View.GONE, shield.getVisibility());
    }

    @Test
    public void aClickClosesTheAdUnlessCloseOnClickIsFalse() throws Exception {
        showPreloaded("{\"nativeInterstitialUnit\":\"native\"}");
        nativeAdView(NATIVE_AD).performClick();
        assertNull(find(NATIVE_AD));

        showPreloaded("{\"nativeInterstitialUnit\":\"native\",\"CLOSE_ON_CLICK\":false}");
        nativeAdView(NATIVE_AD).performClick();
        assertNotNull(find(NATIVE_AD));
    }

    @Test
    public void aNativeAdOlderThanNativeExpiryIsNotReused() throws Exception {
        start("{\"nativeInterstitialUnit\":\"native\",\"NATIVE_EXPIRY\":10}");
        idle(11_500);
        ads.showInterstitial();
        assertNull(find(NATIVE_AD));
        // The 11 s old native ad is dropped at show time, and a second request goes out, as with
        // the MAX expiry.
        assertEquals(2, logged("NATIVE_INTERSTITIAL REQUEST"));
        idle(500);
        assertNotNull(find(NATIVE_AD));
    }

    // Native template (NativeInterstitial)

    @Test
    public void theNativeTemplateSitsCentredIn400x300WithItsCloseButton() throws Exception {
        // interstitialCloseAlpha is a digit string read as tenths, so 5 gives 0.5;
        // interstitialCloseSize is in dp.
        showPreloaded("{\"nativeTemplateUnit\":\"template\",\"interstitialClose\":true,\"interstitialCloseSize\":30,\"interstitialCloseAlpha\":\"5\"}");
        ViewGroup box = (ViewGroup) nativeAdView(NATIVE_AD).getParent();
        assertEquals(dp(400), box.getLayoutParams().width);
        assertEquals(dp(300), box.getLayoutParams().height);
        ImageView close = (ImageView) box.getChildAt(1);
        assertEquals(dp(30), close.getLayoutParams().width);
        assertEquals(0.5f, close.getAlpha(), 0.001f);

        close.performClick();
        assertNull(find(NATIVE_AD));
        assertFalse(ads.interstitialShowing);
        // The close starts a reload, hence a second nativeInterstitialRequest next to the preload.
        assertEquals(2, logged("nativeInterstitialRequest"));

        showPreloaded("{\"nativeTemplateUnit\":\"template\",\"interstitialClose\":false}");
        assertEquals(1, ((ViewGroup) nativeAdView(NATIVE_AD).getParent()).getChildCount());
    }
}
