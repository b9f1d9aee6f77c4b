/*
 * Plays GameActivity under Robolectric as a player would. Each step finds a view by its exact
 * text, clicks it, advances the main looper's clock and prints the visible text under the content
 * view. Nothing is asserted; the printed lines are the output, and the game's callbacks are among
 * them.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Runs the example game under Robolectric: taps each button as a player would and prints what
 * followed, the game's callbacks and what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private GameActivity game;

    @Test
    public void play() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Tasks scheduled during creation that fall due within one second run before the first
        // tap.
        wait(1);
        step("tap Rewarded", 20);
        step("tap Close", 1);
        step("tap Interstitial", 1);
        step("tap Close", 1);
        step("tap Banner", 1);
    }

    private void step(String action, int seconds) {
        System.out.println(action);
        // Drops the four-character prefix "tap ", so "tap Close" searches for the label "Close";
        // every action must start with those four characters.
        String label = action.substring(4);
        View target = find(game.getWindow().getDecorView(), label);
        if (target == null) {
            System.out.println("  no " + label + " on screen");
            return;
        }
        target.performClick();
        wait(seconds);
        System.out.println("  on screen:" + describe(game.findViewById(android.R.id.content)));
    }

    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so when two siblings share a text, the one
            // added later (which draws on top) is found.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String describe(View view) {
        // An invisible view hides its whole subtree, since its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons are TextViews too, so their labels print here; empty text adds nothing.
            return text.length() == 0 ? "" : " [" + text + "]";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
