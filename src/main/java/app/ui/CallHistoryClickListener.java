/*
 * Routes a click on the call history screen: mode 0 closes the activity, and any other mode
 * forwards to its action button handler.
 */
package app.ui;

import android.view.View;

import com.mmapps.bbazjanaajiiss.SupportCallHistoryActivity;

public final class CallHistoryClickListener implements View.OnClickListener {
    /**
     * Only 0 is singled out; every other value takes the default branch.
     */
    public final int mode;

    public final SupportCallHistoryActivity activity;

    public CallHistoryClickListener(SupportCallHistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                activity.onActionButtonClick();
                return;
        }
    }
}
