/*
 * Button handler for a dialog on the challenge game screen: action 0 closes the dialog and leaves
 * the game, and any other action closes it and restarts the game.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.mmapps.bbazjanaajiiss.ChallengeGameActivity;

public final class ChallengeDialogListener implements View.OnClickListener {
    public final int actionId;
    public final ChallengeGameActivity activity;
    public final AlertDialog dialog;

    public ChallengeDialogListener(ChallengeGameActivity activity, AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to a finishing activity.
                dialog.dismiss();
                activity.finish();
                break;
            default:
                dialog.dismiss();
                activity.restart();
                break;
        }
    }
}
