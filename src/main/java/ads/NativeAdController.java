/*
 * Places a MAX native ad view, built from a fixed layout with a title text view, inside a
 * container and loads ads into it. configure must run first: it records the screen size in pixels,
 * creates the loader and view and adds the view to the container. applyConfig reads JSON edge
 * offsets given in design-size units, turns them into pixel margins on the container through
 * buildLayoutParams, then reloads.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import app.strings.ConfigKeys;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import config.RemoteConfig;

import org.json.JSONObject;

public class NativeAdController {
    private MaxNativeAdLoader loader;
    private RelativeLayout container;

    private boolean enabled = true;
    private String adUnitId = "";
    private int index = -1;
    private MaxNativeAdView adView = null;

    // 存储位置比例（用于适配不同设备）
    double topRatio = -1;
    /**
     * Each offset is -1 when unset; any value above -1, 0 included, counts as set.
     */
    double leftRatio = -1;
    double bottomRatio = -1;
    double rightRatio = -1;
    /**
     * Reference screen size the offsets are written against; applyConfig can override either.
     */
    private int designWidth = 1080;
    private int designHeight = 1920;
    /**
     * Screen size in pixels, set only in configure.
     */
    private int adWidth = 0;
    private int adHeight = 0;

    private int reservedWidth = -1;
    private int reservedHeight = -1;
    private float scale = -1;

    /**
     * Top wins over bottom and left over right when both are set; bottom and right also align the
     * container to that parent edge. Each margin is screen size times offset over design size: top
     * 192 with design height 1920 on a 2400 px screen gives 240 px.
     */
    private RelativeLayout.LayoutParams buildLayoutParams() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 垂直位置处理
        if (topRatio > -1) {
            params.topMargin = (int) ((adHeight * topRatio) / designHeight);

        } else if (bottomRatio > -1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = (int) ((adHeight * bottomRatio) / designHeight);

        }

        // 水平位置处理
        if (leftRatio > -1) {
            params.leftMargin = (int) ((adWidth * leftRatio) / designWidth);

        } else if (rightRatio > -1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Same ratio taken in a different order: right 108, design width 1080, screen 1440
            // gives 0.1 × 1440 = 144 px.
            params.rightMargin = (int) ((rightRatio / designWidth) * adWidth);

        }

        return params;
    }



    /**
     * Loads adu's native ads into a template view inside container; margins scale to the screen.
     */
    public void configure(Activity act, String adu, int index, RelativeLayout container) {
        this.adUnitId = adu;
        this.index = index;
        this.container = container;
        // Read once here; the margins use these sizes until configure runs again.
        DisplayMetrics metrics = act.getResources().getDisplayMetrics();
        adWidth = metrics.widthPixels;
        adHeight = metrics.heightPixels;
        loader = new MaxNativeAdLoader(adu, act);
        adView = new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(ResourceIds.splashLayoutId).setTitleTextViewId(ViewIds.titleText).build(), act);
        container.addView(adView);
    }

    public void reload() {
        // adView is null until configure, which sets loader first, so this check also guards
        // loader.
        if (adView == null) {
            return;
        }
        loader.loadAd(adView);
    }

    /**
     * Design sizes keep their previous values when absent, but each edge offset resets to -1 when
     * absent, so every call restates the whole position. Bad JSON or a wrong-typed value stops
     * parsing at that key; the margins and reload below still run.
     */
    public void applyConfig(String jsonString) {
        try {
            // 解析JSON字符串
            JSONObject params = new JSONObject(jsonString);

            // 加载基础设计尺寸参数
            if (params.has(RemoteConfig.resolve(ConfigKeys.DESIGN_WIDTH))) {
                designWidth = params.getInt(RemoteConfig.resolve(ConfigKeys.DESIGN_WIDTH));
            }
            if (params.has(RemoteConfig.resolve(ConfigKeys.DESIGN_HEIGHT))) {
                designHeight = params.getInt(RemoteConfig.resolve(ConfigKeys.DESIGN_HEIGHT));
            }

            // Load coordinate parameters (optional)
            if (params.has(RemoteConfig.resolve(ConfigKeys.LEFT))) {
                leftRatio = params.getDouble(RemoteConfig.resolve(ConfigKeys.LEFT));
            } else {
                leftRatio = -1;
            }

            if (params.has(RemoteConfig.resolve(ConfigKeys.RIGHT))) {
                rightRatio = params.getDouble(RemoteConfig.resolve(ConfigKeys.RIGHT));
            } else {
                rightRatio = -1;
            }

            if (params.has(RemoteConfig.resolve(ConfigKeys.TOP))) {
                topRatio = params.getDouble(RemoteConfig.resolve(ConfigKeys.TOP));
            } else {
                topRatio = -1;
            }

            if (params.has(RemoteConfig.resolve(ConfigKeys.BOTTOM))) {
                bottomRatio = params.getDouble(RemoteConfig.resolve(ConfigKeys.BOTTOM));
            } else {
                bottomRatio = -1;
            }
        } catch (Exception e) {
            // 发生异常时保留已读取的值
        }

        // Skipped before configure, when there is no container; reload then returns early too.
        if (container != null) {
            container.setLayoutParams(buildLayoutParams());
        }
        reload();
    }
}
