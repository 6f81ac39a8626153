/*
 * Click handler for the bid screen's buttons, where actionId picks the action. The actions open
 * the wallet, funds, the main screen or support, close the screen, or open one of several history
 * lists through owner.openHistory. Ids 0 to 9 have their own cases, and any other id opens the
 * King Jackpot bid history.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mmapps.bbazjanaajiiss.Main_Screen;
import com.mmapps.bbazjanaajiiss.Support;
import com.mmapps.bbazjanaajiiss.Wallet;
import com.mmapps.bbazjanaajiiss.activityfund;
import com.mmapps.bbazjanaajiiss.bidd;

public final class BiddActionListener implements View.OnClickListener {
    public final int actionId;
    public final bidd owner;

    public BiddActionListener(bidd owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                Toast.makeText(owner, "King Jackpot Winning mapping required", Toast.LENGTH_SHORT).
                        show();
                break;
            case 1:
                Intent walletIntent = new Intent(owner, Wallet.class);
                // CLEAR_TOP closes activities above an existing wallet instance in the task
                // instead of stacking another copy; the funds case does the same.
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                owner.startActivity(walletIntent);
                break;
            case 2:
                Intent fundIntent = new Intent(owner, activityfund.class);
                fundIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                owner.startActivity(fundIntent);
                break;
            case 3:
                owner.finish();
                break;
            case 4:
                Intent main = new Intent(owner, Main_Screen.class);
                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                owner.startActivity(main);
                break;
            case 5:
                owner.startActivity(new Intent(owner, Support.class));
                break;
            case 6:
                // openHistory takes a title, a history type key and a flag. Regular bids use flag
                // "0", while the starline and King Jackpot lists use "1".
                owner.openHistory("Bid History", "bid", "0");
                break;
            case 7:
                owner.openHistory("Winning History", "winning", "0");
                break;
            case 8:
                owner.openHistory("Starline Bid History", "sbid", "1");
                break;
            case 9:
                Toast.makeText(owner, "Starline Winning mapping required",
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                owner.openHistory("King Jackpot Bid History", "gbid", "1");
                break;
        }
    }
}
