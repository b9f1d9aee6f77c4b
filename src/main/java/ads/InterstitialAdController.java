/*
 * Wraps one AppLovin MAX interstitial ad unit for a parent ApplovinAd, which it calls back as the
 * ad loads, shows and closes. init creates the MAX ad and registers this object as its listener,
 * so init has to run first. prepare then either hands a ready, unexpired ad to the parent or
 * starts a load. SDK callbacks drive the rest: a load failure schedules a retry on the main-looper
 * handler with a growing delay, a successful load stamps the time used for expiry, and display and
 * hide update the parent's showing state. Retry limits, auto-show and ad expiry can be overridden
 * by remote config.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.strings.AdEvent;
import app.strings.AdFormat;
import app.strings.ConfigKeys;
import app.strings.EventParams;
import constants.LogCodes;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.yg.ad.applovin.ApplovinAd;

import java.util.concurrent.TimeUnit;

import config.RemoteConfig;

import tracking.AdTracker;

import org.json.JSONObject;

public class InterstitialAdController extends BaseNativeAd implements MaxAdListener {

    /**
     * Null until init creates it; ensureLoaded, show and release use it without a null check, so
     * they need init first.
     */
    private MaxInterstitialAd interstitialAd = null;
    private String adUnitId = "";
    private int position = -1;
    private boolean loadRequested = false;
    private boolean autoShow = false;
    private int showCount = 0;
    private int lastState = -1;
    private int maxLoadRetries = 5;    // 最大加载重试次数
    /**
     * Reset to 0 on a successful load, when prepare starts a fresh load, and once the retry limit
     * is reached.
     */
    private int loadRetryCount;         // 当前重试计数
    private int maxShowRetries = 3;    // 最大展示重试次数
    private Activity activity;
    private ApplovinAd applovinAd;
    /**
     * Start time of the last load begun by ensureLoaded; its initial 0 lets the first call through
     * the 5-second throttle.
     */
    long lastLoadTime = 0;
    /**
     * Stub Lifecycle whose observer methods do nothing; show passes it to showAd only for networks
     * in the click-track list.
     */
    Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(@NonNull LifecycleObserver observer) {

        }

        @Override
        @NonNull
        public Lifecycle.State getCurrentState() {
            return null;
        }

        @Override
        public void removeObserver(@NonNull LifecycleObserver observer) {

        }
    };
    /**
     * Milliseconds when the current ad loaded; onAdDisplayed sets it back to 0.
     */
    private long adLoadedTime = 0;
    /**
     * Main-looper handler for delayed load retries; release clears everything posted on it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Freshness counts from adLoadedTime, which is set when the ad loads and cleared to 0 once it
     * displays. A displayed ad therefore counts as stale until the next load. A configured expiry
     * overrides the ad's default. With expiry 3600, an ad loaded 3601 s ago is stale, but one
     * loaded exactly 3600 s ago is still fresh.
     */
    private boolean isAdFresh() {
        long currentTime = System.currentTimeMillis();
        long expiryTime = applovinAd.adExpirySeconds;
        if (AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.AD_EXPIRY_SECONDS))) {
            expiryTime = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.AD_EXPIRY_SECONDS));
        }

        // Integer division truncates, so an ad loaded 3600.9 s ago counts as 3600 s and is still
        // fresh with expiry 3600.
        long elapsedSeconds = (currentTime - adLoadedTime) / 1000;

        if (elapsedSeconds > expiryTime) {
            AdTracker.log(RemoteConfig.resolve(ConfigKeys.AD_EXPIRED_MESSAGE));
            return false;
        }
        return true;
    }

    /**
     * 如果广告没准备好，需要去重新加载广告（5秒内不重复请求）
     */
    @Override
    public void ensureLoaded() {
        // Throttle example: a call at 4.9 s after the last load gives 4 and returns, one at 5.0 s
        // gives 5 and loads. Unlike prepare, this path leaves loadRetryCount unchanged.
        if (!interstitialAd.isReady()) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastLoadTime) / 1000 < 5) {
                return;
            }
            lastLoadTime = currentTime;
            loadRequested = true;
            loadAd();
        }

    }

    @Override
    public void prepare() {
        AdTracker.log(LogCodes.SHOW_REQUEST);

        // Config is read again on every prepare, so values changed since init take effect here.
        if( AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.AUTO_SHOW))){
            autoShow = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.AUTO_SHOW));
        }
        if( AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.MAX_SHOW_RETRIES))){
            maxShowRetries = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.MAX_SHOW_RETRIES));
        }
        if( AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.MAX_LOAD_RETRIES))){
            maxLoadRetries = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.MAX_LOAD_RETRIES));
        }

        // 检查广告可用性（隐式过期检查）
        if ((interstitialAd != null && interstitialAd.isReady() && isAdFresh())) {
            // Ready and unexpired: the parent gets this controller as its ready ad right away.
            applovinAd.setReadyAd(this);
            AdTracker.log(LogCodes.SHOW_START);
        } else {
            // Otherwise autoShow is turned off and the retry count reset, so failures of this load
            // back off from 2 s again; onAdLoaded registers the ad with the parent when it
            // arrives.
            autoShow = false;
            loadRetryCount = 0;
            loadAd();
        }
    }

    @Override
    public void show() {
        try {
            // Does nothing when no ad is ready; any exception from the parent's hooks or the SDK
            // is printed and swallowed, so the caller gets no signal that showing failed.
            if (interstitialAd.isReady() ) {
                applovinAd.onBeforeShow();
                // 只对配置中列出的广告网络传入生命周期监听
                if(AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLICK_TRACK_NETWORKS)) && RemoteConfig.contains( AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.CLICK_TRACK_NETWORKS)).split(","), loadedAd.getNetworkName())){
                    // loadedAd comes from onAdLoaded; the config value is a comma-separated list
                    // of network names matched against the ad's network, and listed networks get
                    // the parent's container and the stub lifecycle.
                    applovinAd.prepareContainer();
                    interstitialAd.showAd(adUnitId, applovinAd.getCustomData(), applovinAd.container, lifecycle);
                }else {
                    interstitialAd.showAd(adUnitId, applovinAd.getCustomData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The showing flag is already false when the parent's close and finish callbacks run.
     */
    public void handleAdHidden() {
        applovinAd.interstitialShowing = false;
        applovinAd.onInterstitialClosed();
        applovinAd.onAdFinished();
    }

    /**
     * Stores the parent, activity, unit id and position, applies config overrides, then creates
     * the MAX ad with this object as its load and display listener.
     */
    public void init(ApplovinAd parent, Activity activity, String adUnitId, int position, RelativeLayout layoutContainer) {
        this.adUnitId = adUnitId;
        this.position = position;
        this.applovinAd = parent;
        this.activity = activity;

        if( AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.AUTO_SHOW))){
            autoShow = AdTracker.getConfigBoolean(RemoteConfig.resolve(ConfigKeys.AUTO_SHOW));
        }
        if( AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.MAX_SHOW_RETRIES))){
            maxShowRetries = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.MAX_SHOW_RETRIES));
        }
        if( AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.MAX_LOAD_RETRIES))){
            maxLoadRetries = AdTracker.getConfigInt(RemoteConfig.resolve(ConfigKeys.MAX_LOAD_RETRIES));
        }

        // 二、尝试根据传入的 id 来创建广告
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(this);
        // Each paid impression goes to the parent, the static revenue log and a revenue event
        // whose name comes from config.
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                double revenue = ad.getRevenue();

                // Uses the parent argument captured at init, not the field, so a later change
                // to the field does not affect revenue reports.
                parent.onRevenuePaid(ad);

                ApplovinAd.logRevenue(revenue, 8);
                parent.trackEvent(RemoteConfig.resolve(ConfigKeys.REVENUE_EVENT));
            }
        });
    }

    /**
     * Loads an advertisement.
     */
    public void loadAd() {
        // The request event and log are recorded even when interstitialAd is null and nothing is
        // loaded. Retries from onAdLoadFailed and onAdDisplayFailed come through here.
        AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.REQUEST, new EventParams(adUnitId));
        AdTracker.log(LogCodes.LOAD_REQUEST);
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        } else {
            AdTracker.log(LogCodes.LOAD_NO_AD_OBJECT);
        }
    }


    @Override
    public void onAdLoaded(MaxAd advertisement) {
        try {
            // loadedAd feeds the network checks in show and onAdClicked; adLoadedTime starts the
            // expiry window checked by isAdFresh.
            loadedAd = advertisement;
            AdTracker.log(LogCodes.LOAD_SUCCESS);
            AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.REQUEST_SUCCESS, new EventParams(adUnitId));

            adLoadedTime = System.currentTimeMillis();

            applovinAd.setReadyAd(this);
            applovinAd.setLoadedAd(advertisement);

            AdTracker.log(LogCodes.LOADED);
            // Resetting here makes the next failure start again at a 2 s delay; if any call above
            // throws, the reset is skipped and the exception only logged.
            loadRetryCount = 0;
        } catch (Exception e) {
            AdTracker.log("总插屏调用失败_插屏请求成功-捕捉到异常 erro-" + e.getMessage());
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        try {
            // Logging sits in its own try so a failure while logging cannot stop the retry below.
            AdTracker.log(LogCodes.LOAD_FAIL);
            AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.REQUEST_FAIL, new EventParams(adUnitId, maxError.getCode(), maxError.getMessage()));
        } catch (Exception e) {
            AdTracker.logError(RemoteConfig.resolve(ConfigKeys.LOAD_FAIL_ERROR_TITLE), RemoteConfig.resolve(ConfigKeys.LOAD_FAIL_ERROR_PREFIX) + e.getMessage());
        }

        // Incremented before the delay is computed, so the first retry waits 2^1 = 2 s, not 1 s.
        loadRetryCount++;

        // 使用指数退避策略（2s, 4s, 8s...最大64s）
        if (loadRetryCount > maxLoadRetries) {
            // With the default limit of 5, failures 1 to 5 wait 2, 4, 8, 16 and 32 s; the sixth
            // logs the limit, resets the count to 0 and schedules nothing, so loading stops until
            // prepare, ensureLoaded or a display failure calls loadAd again.
            AdTracker.log(RemoteConfig.resolve(ConfigKeys.RETRY_LIMIT_PREFIX) + maxLoadRetries + RemoteConfig.resolve(ConfigKeys.RETRY_SUFFIX));
            loadRetryCount = 0;
        } else {
            // min(6, ...) caps the delay at 2^6 = 64 s when the limit is configured above 6.
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadRetryCount)));
            // Posted on the field's main-looper handler, so release() can cancel it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdTracker.log(RemoteConfig.resolve(ConfigKeys.RETRY_PREFIX) + maxLoadRetries + RemoteConfig.resolve(ConfigKeys.RETRY_SUFFIX));
                    loadAd();
                }
            }, delayMillis);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        try {


            applovinAd.onAdShown();
            // Set true here and cleared in handleAdHidden when the ad closes.
            applovinAd.interstitialShowing = true;

            JSONObject para = new JSONObject();
            para.put(RemoteConfig.resolve(ConfigKeys.COUNTRY_CODE), ApplovinAd.sdk.getConfiguration().getCountryCode());
            para.put(RemoteConfig.resolve(ConfigKeys.NETWORK_NAME), ad.getNetworkName());
            para.put(RemoteConfig.resolve(ConfigKeys.AD_UNIT_ID), ad.getAdUnitId());
            para.put(RemoteConfig.resolve(ConfigKeys.AD_FORMAT), ad.getFormat().getLabel());
            para.put(RemoteConfig.resolve(ConfigKeys.PLACEMENT), ad.getPlacement());
            para.put(RemoteConfig.resolve(ConfigKeys.CREATIVE_ID), ad.getCreativeId());
            para.put(RemoteConfig.resolve(ConfigKeys.REVENUE), ad.getRevenue());

            AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.SHOW_SUCCESS, new EventParams(adUnitId));
            AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.AD_ID_REQUEST_SUCCESS);
            AdTracker.log(LogCodes.SHOW_SUCCESS);
            AdTracker.log(LogCodes.IMPRESSION);
            applovinAd.onShowSuccess();
            // Zeroing the load time makes isAdFresh treat the displayed ad as expired, so the next
            // prepare loads a new one.
            adLoadedTime = 0;
        } catch (Exception e) {
            AdTracker.logError("插屏展示失败", "0105-插屏展示成功-捕捉到异常 erro-" + e.getMessage());
        }
    }


    @Override
    public void onAdClicked(MaxAd maxAd) {
        AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.CLICK, new EventParams(adUnitId));
        AdTracker.log(LogCodes.CLICK);

        // Uses the same network list as show(), so only ads shown with the lifecycle
        // reach handleTrackedClick.
        if(AdTracker.hasConfig(RemoteConfig.resolve(ConfigKeys.CLICK_TRACK_NETWORKS)) && RemoteConfig.contains( AdTracker.getConfigString(RemoteConfig.resolve(ConfigKeys.CLICK_TRACK_NETWORKS)).split(","), loadedAd.getNetworkName())) {
            applovinAd.handleTrackedClick();
        }
    }

    @Override
    public void release() {
        // Pending retry runnables are removed first so none calls loadAd on the destroyed ad.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        handleAdHidden();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        try {
            AdTracker.trackEvent(AdFormat.INTERSTITIAL, AdEvent.SHOW_FAIL, new EventParams(adUnitId, maxError.getCode(), maxError.getMessage()));
            // Reloads at once, outside the backoff and without touching loadRetryCount;
            // showStartTime is zeroed only if the event and reload calls do not throw.
            loadAd();

            AdTracker.log(LogCodes.SHOW_FAIL);
            applovinAd.showStartTime = 0;
        } catch (Exception e) {
            AdTracker.log(RemoteConfig.resolve(ConfigKeys.SHOW_FAIL_ERROR_PREFIX) + e.getMessage());
        }
    }

}
