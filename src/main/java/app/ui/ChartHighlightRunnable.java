/*
 * Animates a loading highlight over a chart grid by posting itself on the activity's handler every
 * 130 ms. Each run clears all cells and enlarges the next one. The loop ends once the activity is
 * finishing or its loading ring is gone or hidden, because run then returns without reposting.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.mmapps.bbazjanaajiiss.R;
import com.mmapps.bbazjanaajiiss.chartsss;

// Moves a highlight across the grid cells while the loading ring stays visible.
public final class ChartHighlightRunnable implements Runnable {
    /**
     * Number of cells to cycle through. It must be at least 1, since the index wraps with % count,
     * and no more than the grid's child count.
     */
    public final int count;
    public final GridLayout grid;
    /**
     * Position of the next cell to highlight, kept between runs; with count 4 it goes 0, 1, 2, 3,
     * 0 and so on.
     */
    public int index;
    public final chartsss activity;

    public ChartHighlightRunnable(chartsss activity, int count, GridLayout grid) {
        this.activity = activity;
        this.count = count;
        this.grid = grid;
        this.index = 0;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        View view = activity.ring;
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = grid.getChildAt(i);
            child.setBackgroundResource(R.drawable.chart_cell);
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
        View child = grid.getChildAt(index);
        child.setBackgroundColor(Color.parseColor("#0C86F2"));
        child.setScaleX(1.18f);
        child.setScaleY(1.18f);
        index = (index + 1) % count;
        activity.handler.postDelayed(this, 130);
    }
}
