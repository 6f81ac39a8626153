/*
 * Runs an end-of-animation step chosen by a mode number against an untyped target. Only mode 9
 * does anything. Any other mode lets the animation end silently.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.widget.TextView;

import com.mmapps.bbazjanaajiiss.ChallengeGameActivity;
import com.mmapps.bbazjanaajiiss.R;

import java.util.Random;

/**
 * Animator end actions by mode. Mode 9 ends the coin flip of a ChallengeGameActivity: heads or
 * tails at random, shown on the screen and in the result dialog.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * One shared generator for all instances, so each flip draws from the same sequence rather
     * than a fresh seed.
     */
    private static final Random RANDOM = new Random();

    public final int mode;
    public final Object target;

    public AnimatorCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 9:
                // The cast throws ClassCastException if mode 9 is paired with any target other
                // than a ChallengeGameActivity.
                ChallengeGameActivity activity = (ChallengeGameActivity) target;
                // A single draw picks the side, so the countdown text and the dialog always show
                // the same word.
                String side = Strings.localize(RANDOM.nextBoolean() ? "HEADS" : "TAILS");
                activity.countdownText.setText(side);
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(R.layout.challenge_result).show();
                ((TextView) dialog.findViewById(R.id.resultText)).setText(side);
                // Each button gets the activity, the dialog and its own mode number, 0 for close
                // and 1 for play again.
                dialog.findViewById(R.id.closeButton).setOnClickListener(new ChallengeDialogListener(activity, dialog, 0));
                dialog.findViewById(R.id.playAgainButton).setOnClickListener(new ChallengeDialogListener(activity, dialog, 1));
                break;
        }
    }
}
