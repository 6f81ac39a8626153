/*
 * Fills the grid with eight placeholder cells. It then starts ChartHighlightRunnable at once with
 * the cell count and schedules ActivityTaskRunnable case 4 for 1500 ms later, both on the shared
 * main-looper handler.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import app.ui.ActivityTaskRunnable;
import app.ui.ChartHighlightRunnable;

/**
 * The chart screen: while its loading ring shows, ChartHighlightRunnable walks a highlight over
 * the grid's cells; ActivityTaskRunnable case 4 hides the ring after the opening time.
 */
public class chartsss extends Activity {
    public View ring;
    /**
     * Public and on the main looper, so tasks that receive this screen can post on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart);
        ring = findViewById(R.id.ring);
        GridLayout grid = findViewById(R.id.grid);
        for (int i = 0; i < 8; i++) {
            TextView cell = new TextView(this);
            cell.setText("**");
            cell.setPadding(24, 16, 24, 16);
            cell.setBackgroundResource(R.drawable.chart_cell);
            grid.addView(cell);
        }
        // The count is taken from the grid, so changing the loop bound above also changes the
        // range the highlight cycles over.
        handler.post(new ChartHighlightRunnable(this, grid.getChildCount(), grid));
        handler.postDelayed(new ActivityTaskRunnable(4, this), 1500);
    }
}
