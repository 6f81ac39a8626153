/*
 * Base for bet screens that share one layout. Subclasses pass two int codes to the constructor,
 * and onCreate uses them to decide whether to wire the session spinner and the back view. The
 * spinner always gets the sessions adapter, even when no listener is attached.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import animation.ViewAnimations;
import app.ui.ActivityTaskRunnable;
import app.ui.SpinnerSelectionListener;

/**
 * The bet screens' shared part: the session spinner (Open, Close) swaps the two fields through
 * SpinnerSelectionListener's spinnerMode, and the back view press-scales and then runs
 * ActivityTaskRunnable's backTask. 0 leaves either one unbound.
 */
public abstract class BetScreen extends Activity {
    public Spinner sessionSpinner;
    private final int spinnerMode;
    private final int backTask;

    /**
     * Package-private, so only subclasses in this package can choose the codes. The fields are
     * final and read only in onCreate.
     */
    BetScreen(int spinnerMode, int backTask) {
        this.spinnerMode = spinnerMode;
        this.backTask = backTask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_screen);
        sessionSpinner = findViewById(R.id.sessionSpinner);
        sessionSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.sessions,
                android.R.layout.simple_spinner_item));
        // The listener receives both fields and the mode, so the swap rule lives in
        // SpinnerSelectionListener.
        if (spinnerMode != 0) {
            sessionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,
                    findViewById(R.id.openField), findViewById(R.id.closeField), spinnerMode));
        }
        if (backTask != 0) {
            // The end action runs the back task only after the 80 ms shrink finishes. The view is
            // not scaled back here.
            findViewById(R.id.back).setOnClickListener(v -> ViewAnimations.animateScaleReturning(v, 0.9f, 0.9f, 80L)
                    .withEndAction(new ActivityTaskRunnable(backTask, this)).start());
        }
    }
}
