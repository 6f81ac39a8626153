/*
 * Single click handler for the main screen, where actionId decides what the tap does. Most ids
 * open another screen, some after Main_Screen.animatePress gives press feedback on the tapped
 * view. Others pass extras that tell the destination which game or chart type to show, share a
 * promotional text, fetch payment settings, relaunch the main screen, or sign the user out. Ids 0
 * to 28 have their own cases, and any other id opens the timetable.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mmapps.bbazjanaajiiss.AiStatsActivity;
import com.mmapps.bbazjanaajiiss.Bank;
import com.mmapps.bbazjanaajiiss.ChallengeActivity;
import com.mmapps.bbazjanaajiiss.Contactus;
import com.mmapps.bbazjanaajiiss.GaliDesawar;
import com.mmapps.bbazjanaajiiss.GameRates;
import com.mmapps.bbazjanaajiiss.History;
import com.mmapps.bbazjanaajiiss.HowPlay;
import com.mmapps.bbazjanaajiiss.LanguageActivity;
import com.mmapps.bbazjanaajiiss.LeaderboardActivity;
import com.mmapps.bbazjanaajiiss.Login;
import com.mmapps.bbazjanaajiiss.MainActivityTransferPoint;
import com.mmapps.bbazjanaajiiss.Main_Screen;
import com.mmapps.bbazjanaajiiss.Password;
import com.mmapps.bbazjanaajiiss.Profile;
import com.mmapps.bbazjanaajiiss.R;
import com.mmapps.bbazjanaajiiss.Support;
import com.mmapps.bbazjanaajiiss.SupportRealtimeService;
import com.mmapps.bbazjanaajiiss.Timetable;
import com.mmapps.bbazjanaajiiss.TransferPoint;
import com.mmapps.bbazjanaajiiss.WithdrawPoint;
import com.mmapps.bbazjanaajiiss.activityfund;
import com.mmapps.bbazjanaajiiss.activitypassbook;
import com.mmapps.bbazjanaajiiss.bidd;
import com.mmapps.bbazjanaajiiss.chartsss;

public final class MainScreenActionListener implements View.OnClickListener {
    public final int actionId;
    /**
     * This activity both launches each destination and serves as the Context for every Intent
     * built here.
     */
    public final Main_Screen screen;

    public MainScreenActionListener(Main_Screen screen, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // The press animation starts first and then the challenge screen opens; the other
                // animated cases follow the same order.
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, ChallengeActivity.class));
                break;
            case 1:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, GameRates.class));
                break;
            case 2:
                // Same destination as case 1, but without the press animation.
                screen.startActivity(new Intent(screen, GameRates.class));
                break;
            case 3:
                screen.startActivity(new Intent(screen, Bank.class));
                break;
            case 4:
                screen.startActivity(new Intent(screen, HowPlay.class));
                break;
            case 5:
                // The extras type, types and para carry the title, the history key and the flag;
                // this is the regular bid list, so para is "0".
                Intent bidHistory = new Intent(screen, History.class);
                bidHistory.putExtra("type", "Bid History");
                bidHistory.putExtra("types", "bid");
                bidHistory.putExtra("para", "0");
                screen.startActivity(bidHistory);
                break;
            case 6:
                Intent gameRatesIntent = new Intent(screen, GameRates.class);
                // GameRates receives games "0" here, while cases 1 and 2 open it with no extra.
                gameRatesIntent.putExtra("games", "0");
                screen.startActivity(gameRatesIntent);
                break;
            case 7:
                // Plain-text ACTION_SEND wrapped in a chooser titled "Share via", so the user
                // picks the target app each time. The string returned by IntArrayTextHelper.decode
                // is appended after the Download now prompt.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "🏆 LUCKY STAR 🏆\n🇮🇳 India’s No. 1 Most Trusted Matka App! ⚡ ✅ 100% Fast & Auto Withdrawal System\n⚡ Instant Deposit | Superfast Live Results\n🔒 100% Safe, Secure & Reliable home!\nDownload now: ".concat(IntArrayTextHelper.decode(new int[]{253, 225, 225, 229, 230, 175, 186, 186, 251, 244, 251, 244, 255,
                        252, 187, 248, 225, 254, 247, 250, 250, 254, 187, 250, 251, 249, 252, 251, 240, 186})));
                shareIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(shareIntent, "Share via");
                screen.startActivity(chooser);
                break;
            case 8:
                screen.startActivity(new Intent(screen, Contactus.class));
                break;
            case 9:
                Intent bidsIntent = new Intent(screen, bidd.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target in the task is
                // brought forward and the activities above it are closed, so repeated taps do not
                // stack copies.
                bidsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(bidsIntent);
                break;
            case 10:
                Intent passbookIntent = new Intent(screen, activitypassbook.class);
                passbookIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(passbookIntent);
                break;
            case 11:
                Intent fundIntent = new Intent(screen, activityfund.class);
                fundIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(fundIntent);
                break;
            case 12:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, LeaderboardActivity.class));
                break;
            case 13:
                screen.startActivity(new Intent(screen, GaliDesawar.class));
                break;
            case 14:
                Intent transferIntent = new Intent(screen, MainActivityTransferPoint.class);
                transferIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(transferIntent);
                break;
            case 15:
                screen.startActivity(new Intent(screen, Support.class));
                break;
            case 16:
                Main_Screen.animatePress(view);
                // The three chart cases differ only in their extras: games "0" alone for the main
                // chart, games "1" with chart_type starline, and games "2" with chart_type
                // disawar.
                Intent chartIntent = new Intent(screen, chartsss.class);
                chartIntent.putExtra("games", "0");
                screen.startActivity(chartIntent);
                break;
            case 17:
                Main_Screen.animatePress(view);
                Intent starlineChartIntent = new Intent(screen, chartsss.class);
                starlineChartIntent.putExtra("games", "1");
                starlineChartIntent.putExtra("chart_type", "starline");
                screen.startActivity(starlineChartIntent);
                break;
            case 18:
                Main_Screen.animatePress(view);
                Intent disawarChartIntent = new Intent(screen, chartsss.class);
                disawarChartIntent.putExtra("chart_type", "disawar");
                disawarChartIntent.putExtra("games", "2");
                screen.startActivity(disawarChartIntent);
                break;
            case 19:
                Main_Screen.animatePress(view);
                // This case opens no screen; the main screen fetches its payment settings itself.
                screen.fetchPaymentSettings();
                break;
            case 20:
                Main_Screen.animatePress(view);
                // Same screen as case 23, which opens it without the press animation.
                screen.startActivity(new Intent(screen, WithdrawPoint.class));
                break;
            case 21:
                Main_Screen.animatePress(view);
                screen.startActivity(new Intent(screen, LanguageActivity.class));
                break;
            case 22:
                Intent loginIntent = new Intent(screen, Login.class);
                // Stopping the realtime service first ends its polling, and any exception is
                // ignored so that sign-out still completes.
                try {
                    screen.stopService(new Intent(screen, SupportRealtimeService.class));
                } catch (Exception ignored) {
                }
                // Clearing support_realtime_v6 also resets the last-seen cursors that the realtime
                // poll reads, so a later session polls from 0. apply writes to disk
                // asynchronously, but the cleared values are visible in memory at once.
                screen.getSharedPreferences("central_support", Context.MODE_PRIVATE).edit().clear().apply();
                screen.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit().clear().apply();
                AppValues.put(screen, "TOKEN", "");
                AppValues.put(screen, "USERNAME", "");
                // Login starts in a fresh task, so Back cannot return to signed-in screens.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                screen.startActivity(loginIntent);
                break;
            case 23:
                screen.startActivity(new Intent(screen, WithdrawPoint.class));
                break;
            // Relaunches this screen with a copy of its own gameRatesIntent, keeping the same extras. With
            // CLEAR_TOP alone, a standard-mode instance is finished and recreated.
            case 24:
                // The copy is made from screen.getIntent(), the intent that started this
                // Main_Screen, and not from any intent built in this listener.
                Intent relaunchIntent = new Intent(screen.getIntent());
                relaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(relaunchIntent);
                break;
            case 25:
                // The drawer is looked up on each tap and closed only if this layout has one; the
                // stats screen then opens either way.
                DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
                if (drawer != null) {
                    drawer.closeDrawers();
                }
                screen.startActivity(new Intent(screen, AiStatsActivity.class));
                break;
            case 26:
                screen.startActivity(new Intent(screen, Profile.class));
                break;
            case 27:
                screen.startActivity(new Intent(screen, Password.class));
                break;
            case 28:
                Intent transferPointIntent = new Intent(screen, TransferPoint.class);
                String notificationValue = AppValues.get(screen, "Notification");
                // A missing Notification value is sent as an empty string, so TransferPoint always
                // gets a non-null list extra.
                transferPointIntent.putExtra("list", notificationValue != null ? notificationValue : "");
                transferPointIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(transferPointIntent);
                break;
            default:
                // Any id above 28 or below 0 lands here and opens the timetable.
                Intent timetableIntent = new Intent(screen, Timetable.class);
                timetableIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(timetableIntent);
                break;
        }
    }
}
