/*
 * Checks how NativeAdController.applyConfig turns margin JSON into the container's RelativeLayout
 * params. Values scale from a design canvas to the screen, and TOP wins over BOTTOM and LEFT over
 * RIGHT. Each call starts from scratch, except when a bad value stops the reading.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeAdControllerTest {
    private final NativeAdController controller = new NativeAdController();
    private RelativeLayout container;
    private DisplayMetrics screen;

    @Before
    public void configure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        container = new RelativeLayout(activity);
        // The container needs a RelativeLayout parent so that its params are
        // RelativeLayout.LayoutParams.
        parent.addView(container);
        activity.setContentView(parent);
        screen = activity.getResources().getDisplayMetrics();
        controller.configure(activity, "native", 0, container);
    }

    private RelativeLayout.LayoutParams apply(String json) {
        controller.applyConfig(json);
        return (RelativeLayout.LayoutParams) container.getLayoutParams();
    }

    @Test
    public void marginsScaleFromTheDesignCanvasAndTheAdLoadsIntoItsView() {
        RelativeLayout.LayoutParams params = apply("{\"TOP\":960,\"LEFT\":540}");
        // Without DESIGN_WIDTH and DESIGN_HEIGHT the canvas is 1080 by 1920: 960 of 1920 is half
        // the screen height, and 540 of 1080 is half its width.
        assertEquals(screen.heightPixels / 2, params.topMargin);
        assertEquals(screen.widthPixels / 2, params.leftMargin);

        // After one second of looper time, the loaded ad's title shows in the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView title = container.findViewById(ViewIds.titleText);
        assertEquals("AppLovin ad", title.getText().toString());

        params = apply("{\"DESIGN_WIDTH\":100,\"DESIGN_HEIGHT\":200,\"BOTTOM\":50,\"RIGHT\":25}");
        // On a 100 by 200 canvas, BOTTOM 50 is a quarter of the height and RIGHT 25 a quarter of
        // the width, and both sides set their align-parent rule.
        assertEquals(screen.heightPixels / 4, params.bottomMargin);
        assertEquals(screen.widthPixels / 4, params.rightMargin);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void topComesBeforeBottomAndLeftBeforeRight() {
        RelativeLayout.LayoutParams params = apply("{\"TOP\":0,\"BOTTOM\":960,\"LEFT\":0,\"RIGHT\":540}");
        assertEquals(0, params.topMargin);
        // With TOP given, BOTTOM is neither applied nor aligned; likewise RIGHT when LEFT is
        // given.
        assertEquals(0, params.bottomMargin);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(0, params.rightMargin);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void aMissingKeyUnsetsItsSideAndAMalformedJsonKeepsWhatWasRead() {
        apply("{\"TOP\":960,\"LEFT\":540}");
        RelativeLayout.LayoutParams params = apply("{\"BOTTOM\":960}");
        // The second call drops the TOP and LEFT set by the first.
        assertEquals(0, params.topMargin);
        assertEquals(0, params.leftMargin);
        assertEquals(screen.heightPixels / 2, params.bottomMargin);

        apply("{\"TOP\":960,\"LEFT\":540}");
        params = apply("{\"LEFT\":270,\"RIGHT\":\"wide\",\"TOP\":0}");
        // LEFT 270 is applied, the non-numeric RIGHT stops the reading, and TOP keeps the earlier
        // half height instead of taking 0.
        assertEquals(screen.widthPixels / 4, params.leftMargin);
        assertEquals(screen.heightPixels / 2, params.topMargin);
    }
}
