package app.ui;

import android.view.View;

import animation.ViewAnimations;

/**
 * Small view animations: 0 raises the view and chains 2 to lower it again,
 * the default mode shifts it right and chains 3 to shift it back, 1 resets its scale.
 */
public final class ViewAnimTask implements Runnable {
    /**
     * 0 starts the raise-and-lower chain, 1 resets scale, 2 and 3 are the return halves, and any
     * other value starts the right-shift chain.
     */
    public final int mode;

    public final View target;

    public ViewAnimTask(View view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Raises 5 px over 650 ms, then mode 2 lowers it over another 650 ms, so one bob
                // takes 1.3 s.
                target.animate()
                        .translationY(-5.0f)
                        .setDuration(650L)
                        .withEndAction(new ViewAnimTask(target, 2))
                        .start();
                return;
            case 1:
                ViewAnimations.animateScale(target, 1.0f, 1.0f, 140L);
                return;
            case 2:
                // Modes 2 and 3 queue no further task, which ends each chain.
                target.animate().translationY(0.0f).setDuration(650L).start();
                return;
            case 3:
                target.animate().translationX(0.0f).setDuration(55L).start();
                return;
            default:
                // Shifts 7 px right for 55 ms, then mode 3 moves it back in 55 ms, a 110 ms nudge.
                target.animate()
                        .translationX(7.0f)
                        .setDuration(55L)
                        .withEndAction(new ViewAnimTask(target, 3))
                        .start();
                return;
        }
    }
}
