/*
 * Wraps one rewarded ad for a single placement and reports each outcome as doComplete or
 * doFail("Video") on applovinAd.callback, with events and logs sent to AdTracker. init stores the
 * context and calls initAd, which creates the ad, registers this object as its listener and
 * schedules a delayed background preload. The loadPending flag separates background loads, which
 * are kept for later, from loads started by show(), which are displayed as soon as they arrive or
 * fail straight to the caller. The rewardGranted flag lets each shown ad grant at most one reward,
 * whether from a click or from the SDK.
 */
package ads;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.yg.ad.applovin.ApplovinAd;

import java.util.concurrent.TimeUnit;

import config.RemoteConfig;

import app.strings.AdFormat;
import app.strings.AdEvent;
import app.strings.ConfigKeys;
import app.strings.EventParams;
import app.strings.StringTable;

import tracking.AdTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplovinRewardedListener implements MaxRewardedAdListener {
    
    private Activity activity;
    private ApplovinAd applovinAd;
    private String placementId;
    /**
     * Stays null until initAd runs, and loadAd, loadAdIfNotReady and show each check for that.
     */
    private MaxRewardedAd rewardedAd;
    
    private boolean pendingReward = false;
    /**
     * Set by whichever comes first of a click on a listed network or onUserRewarded, and cleared
     * only by show().
     */
    private boolean rewardGranted = false;
    /**
     * True while the current load is a background one, so onAdLoaded keeps the ad instead of
     * showing it. show() clears it, and its timeout sets it again, so a load that lands after the
     * timeout is kept for the next call.
     */
    private boolean loadPending = false;
    /**
     * Backoff exponent for background retries; onAdLoaded resets it to 0.
     */
    private int retryCount;
    private Handler preloadHandler = new Handler();
    /**
     * Holds only show()'s 3 s timeout, which onAdLoaded and onAdLoadFailed cancel when the load
     * settles first.
     */
    private Handler fallbackHandler = new Handler();
    /**
     * Replaced in initAd by the reloadDelay config value when that value is above -1, so 0 is
     * accepted and gives an immediate preload.
     */
    double preloadDelaySeconds = 12.0;
    
    /**
     * Passed to showAd only for the container variant; it records no observers.
     */
    Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(@NonNull LifecycleObserver observer) {
        
        }
    
        @Override
        public void removeObserver(@NonNull LifecycleObserver observer) {
        
        }
    
        @NonNull
        @Override
        public Lifecycle.State getCurrentState() {
            return null;
        }
    };
    
    /**
     * Set by onAdLoaded and read by showLoadedAd and onAdClicked to get the network name.
     */
    MaxAd currentAd = null;
    
    private void initAd() {
        rewardedAd = MaxRewardedAd.getInstance(placementId, activity);
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                applovinAd.onRevenuePaid(ad);
            }
        });
        
        // For example, a reloadDelay of 0.5 becomes Math.round(0.5 * 1000) = 500 ms, and the
        // default of 12.0 becomes 12000 ms.
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.reloadDelay))) {
            if (AdTracker.getDouble(RemoteConfig.resolve(ConfigKeys.reloadDelay)) > -1)
                preloadDelaySeconds = AdTracker.getDouble(RemoteConfig.resolve(ConfigKeys.reloadDelay));
        }
        
        // This first preload fires only if loadAd has not run yet, because loadAd cancels and
        // nulls preloadHandler.
        preloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAdIfNotReady();
            }
        }, Math.round(preloadDelaySeconds * 1000));
    }
    
    private void showLoadedAd() {
        // Networks listed here reward on click, so the ad is shown inside the app's container
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.clickRewardNetworks)) && RemoteConfig.contains(AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.clickRewardNetworks)).split(","), currentAd.getNetworkName())) {
            applovinAd.prepareContainer();
            rewardedAd.showAd(placementId, applovinAd.getCustomData(), applovinAd.container, lifecycle);
        } else {
            rewardedAd.showAd(placementId, applovinAd.getCustomData());
        }
    }
    
    /**
     * Must run before load or show, because initAd needs activity and placementId, and every
     * callback uses applovinAd.
     */
    public void init(Activity activity, ApplovinAd applovinAd, String placementId) {
        this.activity = activity;
        this.applovinAd = applovinAd;
        this.placementId = placementId;
        initAd();
    }
    
    public void loadAd() {
        // An explicit load replaces the scheduled preload, which is cancelled here and never
        // re-armed.
        if (preloadHandler != null) {
            preloadHandler.removeCallbacksAndMessages(null);
            preloadHandler = null;
        }
        
        if (rewardedAd != null) {
            rewardedAd.loadAd();
            AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.REQUEST);
            AdTracker.log(StringTable.rewardRequest);
        } else {
            applovinAd.callback.doFail("Video", RemoteConfig.resolve(ConfigKeys.loadFailMessage));
        }
    }
    
    /**
     * Does nothing when the ad is already ready. Otherwise it marks the load as a background one,
     * so the result is kept rather than shown.
     */
    public void loadAdIfNotReady() {
        if (rewardedAd != null && !rewardedAd.isReady()) {
            loadPending = true;
            loadAd();
        }
    }
    
    /**
     * A ready ad is shown at once. Otherwise a load starts, and onAdLoaded shows the ad if it
     * arrives within 3 s; after that the timeout reports failure and the late ad is kept.
     */
    public void show() {
        loadPending = false;
        // A reward belongs to one shown ad, so the next one starts without it.
        rewardGranted = false;
        if (rewardedAd != null) {
            if (rewardedAd.isReady()) {
                showLoadedAd();
                
            } else {
                loadAd();
                fallbackHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applovinAd.callback.doFail("Video", RemoteConfig.resolve(ConfigKeys.loadTimeoutMessage));
                        loadPending = true;
                        
                    }
                }, 3000);
            }
            
        } else {
            // Recreates the ad for later calls, but this call still reports failure.
            AdTracker.log(StringTable.rewardNotInitialized);
            initAd();
            applovinAd.callback.doFail("Video", RemoteConfig.resolve(ConfigKeys.loadFailMessage));
        }
    }
    
    @Override
    public void onAdClicked(MaxAd ad) {
        AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.CLICK, new EventParams(placementId));
        AdTracker.log(StringTable.rewardClick);
        
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.clickRewardNetworks))) {
            // For listed networks a click alone grants the reward, once per shown ad. currentAd is
            // the ad from the last onAdLoaded.
            if (RemoteConfig.contains(AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.clickRewardNetworks)).split(","), currentAd.getNetworkName())) {
                if (!rewardGranted) {
                    rewardGranted = true;
                    AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.REWARD_SUCCESS, new EventParams(placementId));
                    AdTracker.log(StringTable.rewardComplete);
                    applovinAd.callback.doComplete("Video");
                }
                // Called on every click from a listed network, including clicks after the reward
                // was already granted.
                applovinAd.handleTrackedClick();
            }
        }
    }
    
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.SHOW_FAIL, new EventParams(placementId, error.getCode(), error.getMessage()));
        applovinAd.callback.doFail("Video", RemoteConfig.resolve(ConfigKeys.loadFailMessage));
        // Reloads only when reloadDelay is above 0, while initAd's preload also accepts 0.
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.reloadDelay)))
            if (AdTracker.getDouble(RemoteConfig.resolve(ConfigKeys.reloadDelay)) > 0)
                loadAdIfNotReady();
        AdTracker.log(StringTable.rewardShowFail);
        AdTracker.log(StringTable.adFailed);
        AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.REQUEST, new EventParams(placementId));
    }
    
    @Override
    public void onAdDisplayed(MaxAd ad) {
        JSONObject attributes = new JSONObject();
        try {
            // The tracking calls and onAdShown sit inside the try, so a JSONException from any put
            // skips them.
            attributes.put(RemoteConfig.resolve(ConfigKeys.countryCodeKey), ApplovinAd.sdk.getConfiguration().getCountryCode());
            attributes.put(RemoteConfig.resolve(ConfigKeys.networkNameKey), ad.getNetworkName());
            attributes.put(RemoteConfig.resolve(ConfigKeys.adUnitIdKey), ad.getAdUnitId());
            attributes.put(RemoteConfig.resolve(ConfigKeys.adFormatKey), ad.getFormat().getLabel());
            attributes.put(RemoteConfig.resolve(ConfigKeys.placementKey), ad.getPlacement());
            attributes.put(RemoteConfig.resolve(ConfigKeys.creativeIdKey), ad.getCreativeId());
            attributes.put(RemoteConfig.resolve(ConfigKeys.revenueKey), ad.getRevenue());
            
            AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.SHOW_SUCCESS, new EventParams(placementId));
            AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.AD_ID_REQUEST_SUCCESS);
            AdTracker.log(StringTable.rewardShowSuccess);
            AdTracker.log(StringTable.adShown);
            applovinAd.onAdShown();
        } catch (JSONException jsonException) {
        
        }
    }
    
    @Override
    public void onAdHidden(MaxAd ad) {
        // Once the ad closes, the next one is preloaded in the background when reloadDelay is
        // above 0.
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.reloadDelay))) {
            if (AdTracker.getDouble(RemoteConfig.resolve(ConfigKeys.reloadDelay)) > 0) {
                loadAdIfNotReady();
            }
        }
    }
    
    @Override
    public void onAdLoadFailed(String adUnitId, final MaxError error) {
        AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.REQUEST_FAIL, new EventParams(placementId, error.getCode(), error.getMessage()));
        AdTracker.log(StringTable.rewardRequestFail);
        // With no pending preload, show() is waiting, so the failure goes straight to the caller
        // in place of show()'s 3 s timeout. Only background loads retry.
        if (!loadPending) {
            fallbackHandler.removeCallbacksAndMessages(null);
            applovinAd.callback.doFail("Video", RemoteConfig.resolve(ConfigKeys.loadFailMessage));
            AdTracker.log(StringTable.adFailed);
            
        } else {
            if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.reloadDelay))) {
                if (AdTracker.getDouble(RemoteConfig.resolve(ConfigKeys.reloadDelay)) > 0) {
                    
                    // Exponential backoff, capped at 2^6 seconds
                    final long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, ++retryCount)));
                    
                    // A fresh Handler is made for each retry, so pending retries cannot be
                    // cancelled through fallbackHandler.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            loadAdIfNotReady();
                        }
                    }, delay);
                    
                }
            }
        }
    }
    
    @Override
    public void onAdLoaded(MaxAd ad) {
        currentAd = ad;
        retryCount = 0;
        applovinAd.setLoadedAd(ad);
        // A load started by show() is displayed as soon as it arrives, and its timeout is dropped.
        if (!loadPending) {
            fallbackHandler.removeCallbacksAndMessages(null);
            showLoadedAd();
        }
        
        AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.REQUEST_SUCCESS, new EventParams(placementId));
        AdTracker.log(StringTable.rewardRequestSuccess);
    }
    
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // A click may already have granted this ad's reward.
        if (rewardGranted) {
            return;
        }
        rewardGranted = true;
        AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.REWARD_SUCCESS, new EventParams(placementId));
        AdTracker.log(StringTable.rewardComplete);
        applovinAd.callback.doComplete("Video");
    }
    
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Checks rewardGranted 200 ms later, so a reward that arrives within that window prevents
        // the failure report.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!rewardGranted) {
                    AdTracker.trackEvent(AdFormat.REWARD_VIDEO, AdEvent.REWARD_FAIL, new EventParams(placementId));
                    AdTracker.log(StringTable.rewardNotGranted);
                    applovinAd.callback.doFail("Video", RemoteConfig.resolve(ConfigKeys.rewardFailMessage));
                }
            }
        }, 200);
    }
    
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        AdTracker.log(StringTable.rewardVideoStarted);
    }
    
}
