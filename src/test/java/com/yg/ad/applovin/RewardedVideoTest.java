/*
 * Tests the rewarded flow against the stub MaxRewardedAd, whose video completes and rewards 15 s
 * after it shows unless Close is tapped first. results collects the reported outcomes, as COMPLETE
 * Video or FAIL Video plus a message key. The tests cover preload timing, on-demand loads and
 * their timeout, retries governed by reloadDelay, click-reward networks, and tying a reward to its
 * own video.
 */
package com.yg.ad.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class RewardedVideoTest extends AdsTestBase {
    private static final String SHOWN = "AppLovin REWARDED";

    @Test
    public void preloadedAdShowsAtOnceAndRewardsWhenItsVideoCompletes() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\"}");
        idle(11_900);
        assertEquals(0, logged("rewardRequest"));
        idle(600);
        // Without reloadDelay, the first background request lands between 11.9 s and 12.5 s after
        // start.
        assertEquals(1, logged("rewardRequest"));

        ads.showRewardedVideo();
        assertNotNull(find(SHOWN));
        idle(14_000);
        assertEquals(Collections.emptyList(), results);
        idle(1_500);
        assertEquals(Collections.singletonList("COMPLETE Video"), results);
    }

    @Test
    public void closingBeforeTheVideoEndsGivesNoReward() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\",\"reloadDelay\":1}");
        idle(2_000);
        ads.showRewardedVideo();
        idle(5_000);
        find("Close").performClick();
        idle(30_000);
        assertNull(find(SHOWN));
        // The close at 5 s cancels the stub's pending video end, so no reward comes even 30 s
        // later.
        assertEquals(Collections.emptyList(), results);
    }

    @Test
    public void nothingLoadedLoadsOnDemandAndShowsWhenTheAdArrives() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\",\"reloadDelay\":100}");
        ads.showRewardedVideo();
        // reloadDelay 100 keeps the background request out of the way, so this show loads on
        // demand and displays the ad once it lands.
        assertNull(find(SHOWN));
        idle(500);
        assertNotNull(find(SHOWN));
        idle(3_000);
        assertEquals(Collections.emptyList(), results);
    }

    @Test
    public void aUnitThatCannotLoadFailsOnceWithNoTimeoutAfter() throws Exception {
        start("{\"rewardedUnit\":\"\",\"reloadDelay\":100}");
        ads.showRewardedVideo();
        idle(500);
        assertEquals(Collections.singletonList("FAIL Video loadFailMessage"), results);
        idle(3_000);
        assertEquals(Collections.singletonList("FAIL Video loadFailMessage"), results);
    }

    @Test
    public void aLateLoadIsKeptForTheNextShow() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\",\"reloadDelay\":100}");
        AppLovinSdk.loadMillis = 5_000;
        ads.showRewardedVideo();
        idle(3_000);
        // Loads now take 5 s, so the show has reported a timeout by 3 s; the ad landing at 5 s is
        // not shown but is kept ready for the next call.
        assertEquals(Collections.singletonList("FAIL Video loadTimeoutMessage"), results);
        idle(3_000);
        assertNull(find(SHOWN));

        ads.showRewardedVideo();
        assertNotNull(find(SHOWN));
    }

    @Test
    public void backgroundFailuresRetryAfterDoublingDelaysCappedAt64s() throws Exception {
        start("{\"rewardedUnit\":\"\",\"reloadDelay\":1}");
        // Requests at 1 s, then each 300 ms failure waits 2, 4, 8, 16, 32, 64, 64 s.
        idle(3_200);
        assertEquals(1, logged("rewardRequest"));
        idle(200);
        // A failure at 1.3 s plus 2 s puts the second request at 3.3 s, between the checks at 3.2
        // s and 3.4 s. The third follows at 3.6 + 4 = 7.6 s.
        assertEquals(2, logged("rewardRequest"));
        idle(4_100);
        assertEquals(2, logged("rewardRequest"));
        idle(200);
        assertEquals(3, logged("rewardRequest"));
        idle(193_200 - 7_700);
        // Requests four to eight land at 15.9, 32.2, 64.5, 128.8 and 193.1 s, the last two after
        // capped 64 s waits. Background failures add nothing to results.
        assertEquals(8, logged("rewardRequest"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void withoutAPositiveReloadDelayNothingRetriesOrReloads() throws Exception {
        start("{\"rewardedUnit\":\"\",\"reloadDelay\":0}");
        idle(300_000);
        assertEquals(1, logged("rewardRequest"));

        start("{\"rewardedUnit\":\"rewarded\",\"reloadDelay\":0}");
        idle(1_000);
        ads.showRewardedVideo();
        find("Close").performClick();
        idle(60_000);
        // Each start sends one request and the close sends none, hence two in all.
        assertEquals(2, logged("rewardRequest"));
    }

    @Test
    public void aHiddenAdIsReloadedWhenReloadDelayIsPositive() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\",\"reloadDelay\":1}");
        idle(2_000);
        ads.showRewardedVideo();
        find("Close").performClick();
        assertEquals(2, logged("rewardRequest"));
    }

    @Test
    public void aClickRewardNetworkShowsInTheContainerAndAClickRewards() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\",\"reloadDelay\":1,\"clickRewardNetworks\":\"Other,AppLovin\"}");
        idle(2_000);
        ads.showRewardedVideo();
        View ad = find(SHOWN);
        assertTrue(isInside(ad, ads.container));

        ad.performClick();
        assertEquals(Collections.singletonList("COMPLETE Video"), results);
        // Because clickRewardNetworks lists the stub's network, the ad shows inside ads.container,
        // and one click both rewards and logs trackedClick.
        assertEquals(1, logged("trackedClick"));

        // A second click and the video's own reward grant nothing more.
        ad.performClick();
        idle(15_500);
        assertEquals(Collections.singletonList("COMPLETE Video"), results);
    }

    @Test
    public void aCompletedVideoWithoutARewardFailsAfter200ms() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\"}");
        ads.rewarded.onRewardedVideoCompleted(new MaxAd("rewarded", MaxAdFormat.REWARDED));
        idle(199);
        assertTrue(results.isEmpty());
        idle(2);
        // A completed video with no onUserRewarded call waits 200 ms for a reward, then fails; the
        // checks sit at 199 and 201 ms.
        assertEquals(Collections.singletonList("FAIL Video rewardFailMessage"), results);
    }

    @Test
    public void aRewardForOneVideoDoesNotCountForTheNext() throws Exception {
        start("{\"rewardedUnit\":\"rewarded\",\"reloadDelay\":1}");
        idle(2_000);
        ads.showRewardedVideo();
        idle(15_500);
        find("Close").performClick();
        idle(500);
        ads.showRewardedVideo();
        ads.rewarded.onRewardedVideoCompleted(new MaxAd("rewarded", MaxAdFormat.REWARDED));
        // The first video's reward does not carry over, so the second completion, with no reward
        // of its own, fails 200 ms later.
        idle(201);
        assertEquals(Arrays.asList("COMPLETE Video", "FAIL Video rewardFailMessage"), results);
    }
}
