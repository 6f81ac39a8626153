/*
 * Shows the chart layout with its ring visible, then posts ActivityTaskRunnable case 2 on the ring
 * view itself to run 1500 ms after creation.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ui.ActivityTaskRunnable;

/** The timetable screen: its loading ring shows on open and ActivityTaskRunnable case 2 hides it. */
public class Timetable extends Activity {
    public View ring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart);
        ring = findViewById(R.id.ring);
        ring.postDelayed(new ActivityTaskRunnable(2, this), 1500);
    }
}
