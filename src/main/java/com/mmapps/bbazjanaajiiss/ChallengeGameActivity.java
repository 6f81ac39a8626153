/*
 * Runs a coin challenge on one main-looper handler. A tap shrinks the button and queues
 * ChallengeCountdownRunnable steps 0 and -1. startRound shows "3" and schedules steps 1 to 3 a
 * second apart. The flip's end is handled by AnimatorCallback mode 9 through the public views.
 * restart resets the coin and begins another round.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import animation.ViewAnimations;
import app.ui.ChallengeCountdownRunnable;
import app.ui.Strings;

/** The coin challenge: a tap counts down 3, 2, 1, flips the coin and shows heads or tails. */
public class ChallengeGameActivity extends Activity {
    public TextView countdownText;
    public View coinView;
    public View actionButton;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challenge_game);
        countdownText = findViewById(R.id.countdownText);
        coinView = findViewById(R.id.coinView);
        actionButton = findViewById(R.id.actionButton);
        actionButton.setOnClickListener(v -> {
            ViewAnimations.animateScale(v, 0.92f, 0.92f, 80L);
            // post runs step 0 at once. Step -1 follows 80 ms later, the same length as the press
            // animation.
            handler.postDelayed(new ChallengeCountdownRunnable(this, -1), 80L);
            handler.post(new ChallengeCountdownRunnable(this, 0));
        });
    }

    /**
     * Converts dp to pixels. For example, 10 dp at density 2.0 gives 20.0.
     */
    public float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Shows "3", then steps 1, 2 and 3 of ChallengeCountdownRunnable a second apart. */
    public void startRound() {
        countdownText.setText(Strings.localize("3"));
        // The steps fire at 1000, 2000 and 3000 ms, so the countdown lasts three seconds from the
        // "3" shown here.
        for (int step = 1; step <= 3; step++) {
            handler.postDelayed(new ChallengeCountdownRunnable(this, step), step * 1000L);
        }
    }

    public void restart() {
        // The coin's rotation and lift are cleared first so the new round starts from rest.
        coinView.setRotationY(0f);
        coinView.setTranslationY(0f);
        countdownText.setText("");
        startRound();
    }
}
