/*
 * Builds scale animations on a view's ViewPropertyAnimator, either handed back unstarted or
 * started at once.
 */
package animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimations {
    /** Returns the scale animation not started, so the caller can add an end action first. */
    public static ViewPropertyAnimator animateScaleReturning(View view, float scaleX, float scaleY, long duration) {
        return view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }

    public static void animateScale(View view, float scaleX, float scaleY, long duration) {
        // Same chain as the returning variant, but started immediately, so the caller cannot
        // attach an end action first.
        animateScaleReturning(view, scaleX, scaleY, duration).start();
    }
}
