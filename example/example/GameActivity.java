/*
 * Sets up the example game: three buttons in a LinearLayout, each running one ApplovinAd show
 * method on click. It then calls ApplovinAd.init with a fixed config that names every unit, and
 * the callback prints each result.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yg.ad.applovin.ApplovinAd;

import org.json.JSONException;

/**
 * The game's part: init the ads with a config naming the units, and three buttons for the jobs.
 */
public class GameActivity extends Activity {
    /**
     * bannerUnits is one comma-separated string; init splits it into two banner units.
     */
    static final String CONFIG = "{\"rewardedUnit\":\"rewarded-unit\",\"interstitialUnit\":\"interstitial-unit\","
            + "\"nativeInterstitialUnit\":\"native-unit\",\"nativeTemplateUnit\":\"template-unit\","
            + "\"bannerUnits\":\"banner-unit-1,banner-unit-2\",\"reloadDelay\":2}";

    final ApplovinAd ads = new ApplovinAd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button("Rewarded", ads::showRewardedVideo));
        buttons.addView(button("Interstitial", ads::showInterstitial));
        buttons.addView(button("Banner", ads::showBanner));
        // The buttons must become the content before init runs. init adds its ad layers with
        // addContentView on top of this content, and a later setContentView would clear them.
        setContentView(buttons);
        try {
            ads.init(this, CONFIG, (status, message) -> System.out.println("  game callback: " + status + " " + message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Button button(String label, Runnable job) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> job.run());
        return button;
    }
}
