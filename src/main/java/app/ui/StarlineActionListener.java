/*
 * Click handler for the starline screen: action 0 returns to the main screen, action 1 opens the
 * starline winning history, and any other action opens the starline bid history.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.mmapps.bbazjanaajiiss.History;
import com.mmapps.bbazjanaajiiss.Main_Screen;
import com.mmapps.bbazjanaajiiss.Starline;

public final class StarlineActionListener implements View.OnClickListener {
    public final int actionId;
    public final Starline owner;

    public StarlineActionListener(Starline owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                Intent main = new Intent(owner, Main_Screen.class);
                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                owner.startActivity(main);
                // Finishing Starline after the launch closes it even when no Main_Screen instance
                // sits below it for CLEAR_TOP to clear.
                owner.finish();
                break;
            case 1:
                Intent winningHistory = new Intent(owner, History.class);
                winningHistory.putExtra("type", "Winning History");
                // Both history lists send para "1" with a starline-specific key: swinning here,
                // and sbid in the default case.
                winningHistory.putExtra("types", "swinning");
                winningHistory.putExtra("para", "1");
                owner.startActivity(winningHistory);
                break;
            default:
                Intent bidHistory = new Intent(owner, History.class);
                bidHistory.putExtra("type", "Bid History");
                bidHistory.putExtra("types", "sbid");
                bidHistory.putExtra("para", "1");
                owner.startActivity(bidHistory);
                break;
        }
    }
}
