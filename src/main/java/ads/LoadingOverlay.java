/*
 * Shows a full-screen overlay whose panel slides up from below the screen. It later slides the
 * panel back down and detaches it, either on request or after a timed delay. One shared instance
 * holds the inflated root, and the showing flag gates both directions: show returns while the flag
 * is set, hide acts only while it is set, and the slide-out's end listener clears it. show arms a
 * delayed message on hideHandler, and that message calls hide.
 */
package ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

public class LoadingOverlay {


    View panel;
    private static LoadingOverlay instance;

    private boolean showing = false;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the overlay; each message it handles calls hide.
     */
    Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hide();
        }
    };
    Handler mainHandler = new Handler(Looper.getMainLooper());



    RelativeLayout rootView;
    private LoadingOverlay(Context context) {
        // Inflated with no parent, so the root stays detached until show adds it; the cast needs
        // the layout's root to be a RelativeLayout.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(ResourceIds.overlayLayoutId, null);

    }

    /**
     * In milliseconds, so the overlay hides itself 10 seconds after show unless hide runs first.
     */
    long autoHideDelay = 10000;

    private void slideOut(View v) {
        // Set up animation
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(
                panel,
                "translationY",
                panel.getTranslationY(),  // start value
                5000); // end   value
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new AccelerateInterpolator());

        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Remove layout after animation completes
                if (rootView.getParent() != null) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
                // Cleared only after the slide-out ends, so showing stays true for the whole 300
                // ms animation and a show call made then returns early.
                showing = false;
            }
        });

        // Start animation
        slideAnimator.start();
    }




    /**
     * Only the first call's context is used to inflate the layout; later calls return the same
     * instance and ignore their argument.
     */
    public static LoadingOverlay getInstance(Context context) {
        if(instance==null)
        {
            instance = new LoadingOverlay(context);
        }
        return instance;
    }

    public void hide()
    {
        if(showing && rootView!=null)
        {
            slideOut(panel);
            // Drops the pending auto-hide message; since showing stays true until the slide-out
            // ends, that message could otherwise start a second slide-out.
            hideHandler.removeCallbacksAndMessages(null);
        }
    }


    public void show(Activity activity) {
        if (showing) return;
        showing = true;
        // A view can have only one parent, so the root is detached from any earlier activity
        // before addContentView attaches it.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        activity.addContentView(rootView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        panel = rootView.findViewById(ViewIds.overlayPanel);
        // Start layout below screen

        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Moving the panel down by the screen height puts it just below the bottom edge; the
        // animator then runs translationY from that value to 0, e.g. from 1920 px back to its
        // laid-out position.
        panel.setTranslationY(screenHeight);
        rootView.setVisibility(View.VISIBLE);


        // Measure the view
        panel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Set up animation
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(
                panel,
                "translationY",
                panel.getTranslationY(),  // start value
                0); // end   value
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new AccelerateInterpolator());

        // Start animation
        slideAnimator.start();
        hideHandler.sendEmptyMessageDelayed(0,autoHideDelay);

    }
}
