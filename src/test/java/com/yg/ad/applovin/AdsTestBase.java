package com.yg.ad.applovin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import org.json.JSONException;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;

/**
 * Starts ApplovinAd in a new Activity as the game does, and records what the game is told. The
 * project's packages are instrumented so that their clock is the looper's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"ads", "com.yg.ad.applovin", "com.applovin"})
public abstract class AdsTestBase {
    protected Activity activity;
    protected ApplovinAd ads;
    protected final List<String> results = new ArrayList<>();

    @Before
    public void resetStandIn() {
        AppLovinSdk.loadMillis = 300;
    }

    protected void start(String config) throws JSONException {
        // The looper's clock starts near 0; a game starts later than the 5 s load throttle.
        idle(5000);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new ApplovinAd();
        ads.init(activity, config, (status, message) -> results.add(status + " " + message));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many log lines of the ad classes are line, or start with it and a space. */
    protected static int logged(String line) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdTracker")) {
            if (item.msg.equals(line) || item.msg.startsWith(line + " ")) {
                count++;
            }
        }
        return count;
    }

    protected static boolean isInside(View view, View parent) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    /** The native ad view that shows the view found by text. */
    protected MaxNativeAdView nativeAdView(String text) {
        View v = find(text);
        while (v != null && !(v instanceof MaxNativeAdView)) {
            v = (View) v.getParent();
        }
        return (MaxNativeAdView) v;
    }

    protected int dp(float value) {
        return DensityUtil.dpToPx(activity, value);
    }

    /** The last view on screen that shows text, or null. */
    protected View find(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
