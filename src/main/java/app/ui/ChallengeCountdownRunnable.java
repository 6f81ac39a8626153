/*
 * Performs one step of the challenge game's countdown and coin flip on the activity it holds,
 * picked by stepId. Steps 1 and 2 show the countdown digits. Step 3 shows FLIP! and launches the
 * coin animation, step 0 starts the round, and any other id springs the action button back to full
 * size.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.mmapps.bbazjanaajiiss.ChallengeGameActivity;

public final class ChallengeCountdownRunnable implements Runnable {
    public final int stepId;
    public final ChallengeGameActivity activity;

    public ChallengeCountdownRunnable(ChallengeGameActivity activity, int stepId) {
        this.stepId = stepId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (stepId) {
            case 0:
                activity.startRound();
                break;
            case 1:
                activity.countdownText.setText(Strings.localize("2"));
                break;
            case 2:
                activity.countdownText.setText(Strings.localize("1"));
                break;
            case 3:
                activity.countdownText.setText(Strings.localize("FLIP!"));
                // Both animators run for 10000 ms. 3600 degrees is ten full turns, one per second
                // at a linear rate, while the coin rises dp(210) (negative Y is up) and falls back
                // with easing at both ends.
                ObjectAnimator spin = ObjectAnimator.ofFloat(activity.coinView, View.ROTATION_Y, 0f, 3600f);
                ObjectAnimator jump = ObjectAnimator.ofFloat(activity.coinView, View.TRANSLATION_Y,
                        0f, -activity.dp(210), 0f);
                spin.setDuration(10000);
                jump.setDuration(10000);
                spin.setInterpolator(new LinearInterpolator());
                jump.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet flip = new AnimatorSet();
                flip.playTogether(spin, jump);
                flip.addListener(new AnimatorCallback(9, activity));
                flip.start();
                break;
            default:
                activity.actionButton.animate().
                        scaleX(1f).
                        scaleY(1f).
                        setDuration(140).
                        start();
                break;
        }
    }
}
