/*
 * Holds one running bid total per digit in bids, with a matching button in digitViews at the same
 * index. A tap reads the points field, adds its value to that digit's bid, plays a press animation
 * and posts ActivityTaskRunnable case 8, while refresh writes every label and the total from bids.
 * The session spinner's listener is given this screen together with the open and close labels.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import animation.ViewAnimations;
import app.ui.ActivityTaskRunnable;
import app.ui.InsetsPaddingListener;
import app.ui.SpinnerSelectionListener;
import app.ui.ViewAnimTask;

/**
 * Bulk single digit bids: a tap on a digit adds the entered points to that digit's bid; the
 * session spinner swaps the open and close labels.
 */
public class singledigitbulk extends Activity {
    public View sessionSelectorView;
    private Spinner sessionSpinner;
    private EditText pointsField;
    private TextView totalText;
    private final Button[] digitViews = new Button[10];
    private final int[] bids = new int[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_digit_bulk);
        View root = findViewById(R.id.root);
        // The listener keeps the original left and right padding; the tests show top and bottom
        // taking the status and navigation bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(root,
                new InsetsPaddingListener(root.getPaddingLeft(), root.getPaddingRight()));
        sessionSelectorView = findViewById(R.id.sessionRow);
        sessionSpinner = findViewById(R.id.sessionSpinner);
        sessionSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.sessions,
                android.R.layout.simple_spinner_item));
        sessionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,
                findViewById(R.id.openLabel), findViewById(R.id.closeLabel), 3));
        pointsField = findViewById(R.id.pointsField);
        totalText = findViewById(R.id.totalText);
        ViewGroup digits = findViewById(R.id.digits);
        for (int d = 0; d < 10; d++) {
            // A per-iteration copy, because the lambda needs an effectively final value and d
            // keeps changing.
            int digit = d;
            digitViews[d] = new Button(this);
            digitViews[d].setOnClickListener(v -> onDigit(v, digit));
            digits.addView(digitViews[d]);
        }
        // Must run after the loop, since until then digitViews holds nulls.
        refresh();
        new ViewAnimTask(findViewById(R.id.title), 0).run();
    }

    private void onDigit(View view, int digit) {
        String points = pointsField.getText().toString().trim();
        // Blank or whitespace-only input leaves bids unchanged and only nudges the field and shows
        // a toast.
        if (TextUtils.isEmpty(points)) {
            new ViewAnimTask(pointsField, 4).run();
            Toast.makeText(this, "Enter points first", Toast.LENGTH_SHORT).show();
            return;
        }
        bids[digit] += Integer.parseInt(points);
        ViewAnimations.animateScaleReturning(view, 0.9f, 0.9f, 80L).withEndAction(new ViewAnimTask(view, 1)).start();
        // onDigit does not call refresh itself; the labels change only through this posted task.
        view.post(new ActivityTaskRunnable(8, this));
    }

    /** Open hides the first view and shows the second; Close the reverse. */
    public void applySessionSelection(TextView first, TextView second) {
        // Any selected item other than exactly "Open" counts as Close.
        boolean open = "Open".equals(sessionSpinner.getSelectedItem());
        first.setVisibility(open ? View.GONE : View.VISIBLE);
        second.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /** Shows each digit's bid and their total. */
    public void refresh() {
        int total = 0;
        for (int d = 0; d < 10; d++) {
            // Example: digit 3 tapped twice with 10 points shows "3\n20", and with digit 7 tapped
            // once as well the total reads 30.
            digitViews[d].setText(d + "\n" + bids[d]);
            total += bids[d];
        }
        totalText.setText("Total: " + total);
    }
}
