/*
 * Checks LoadingOverlay's timing on Robolectric activities. The panel slides up on show, hides
 * itself ten seconds later, slides out on hide, and moves to whichever activity the next show
 * names.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingOverlayTest {
    private Activity activity;
    private LoadingOverlay overlay;

    @Before
    public void newOverlay() throws Exception {
        // The overlay is a static singleton; clearing its instance field by reflection gives each
        // test an overlay bound to its own activity.
        Field instance = LoadingOverlay.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        overlay = LoadingOverlay.getInstance(activity);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View panel() {
        return activity.findViewById(ViewIds.overlayPanel);
    }

    @Test
    public void showSlidesThePanelUpAndItHidesItselfAfter10s() {
        overlay.show(activity);
        // Shown from one screen height below, the panel reaches 0 within 400 ms.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, panel().getTranslationY(), 0.5f);
        idle(400);
        assertEquals(0f, panel().getTranslationY(), 0.5f);

        overlay.show(activity);
        assertEquals(0f, panel().getTranslationY(), 0.5f);

        // 9.9 s after the first show the panel is still up. By 10.4 s it has slid to 5000 and left
        // the activity, so the detached view is read through overlay.panel.
        idle(9_500);
        assertEquals(0f, panel().getTranslationY(), 0.5f);
        idle(500);
        assertEquals(5000f, overlay.panel.getTranslationY(), 0.5f);
        assertNull(panel());
    }

    @Test
    public void hideSlidesItOutAtOnceAndAShowInAnotherActivityMovesItThere() {
        overlay.show(activity);
        idle(400);
        overlay.hide();
        idle(400);
        assertNull(panel());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        overlay.show(second);
        idle(400);
        // The same panel view now sits in the second activity.
        assertSame(overlay.panel, second.findViewById(ViewIds.overlayPanel));
        assertEquals(0f, overlay.panel.getTranslationY(), 0.5f);
    }
}
