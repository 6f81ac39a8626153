/*
 * Tests the main, bids and Starline screens against the local API server, which setUp starts fresh
 * for each test with a user token stored and tearDown stops. Views are reached by their integer
 * tags. shadowOf records which activities and services were started or stopped, and each click's
 * effect is read back from that record.
 */
package com.mmapps.bbazjanaajiiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.AppValues;
import app.ui.SupportToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The main screen's actions, dashboard and payment settings, and the bid and Starline screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new ApiStandIn(app);
        AppValues.put(app, "TOKEN", "user-token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the view tagged with id and returns the next activity started since the last such
     * read, or null if there is none; each call consumes one entry, so the order of clicks
     * matters.
     */
    private static Intent click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewWithTag(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Robolectric does not draw, so the drawer's slide is stepped through computeScroll. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms, about a second, is long enough for the drawer's slide to finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Main_Screen loaded() throws InterruptedException {
        Main_Screen screen = Robolectric.setupActivity(Main_Screen.class);
        // Waits until the dashboard load started on open has finished and the spinner has stopped.
        ApiStandIn.await(() -> !screen.swipeRefresh.isRefreshing());
        return screen;
    }

    @Test
    public void eachViewOpensItsScreenWithItsExtrasAndFlags() throws Exception {
        Main_Screen screen = loaded();
        // The index is the view's tag id; null marks ids checked elsewhere: 7 below, and 19, 22
        // and 25 in their own tests.
        Class<?>[] targets = {ChallengeActivity.class, GameRates.class, GameRates.class, Bank.class, HowPlay.class,
                History.class, GameRates.class, null, Contactus.class, bidd.class, activitypassbook.class,
                activityfund.class, LeaderboardActivity.class, GaliDesawar.class, MainActivityTransferPoint.class,
                Support.class, chartsss.class, chartsss.class, chartsss.class, null, WithdrawPoint.class,
                LanguageActivity.class, null, WithdrawPoint.class, Main_Screen.class, null, Profile.class,
                Password.class, TransferPoint.class, Timetable.class};
        for (int id = 0; id < targets.length; id++) {
            if (targets[id] != null) {
                // The message names the id, so a failure shows which tag went wrong.
                assertEquals("id " + id, targets[id].getName(), click(screen, id).getComponent().getClassName());
            }
        }
        // Clicked again to read the extras of the started History intent.
        Intent history = click(screen, 5);
        assertEquals("Bid History", history.getStringExtra("type"));
        assertEquals("bid", history.getStringExtra("types"));
        assertEquals("0", history.getStringExtra("para"));
        Intent starlineChart = click(screen, 17);
        assertEquals("1", starlineChart.getStringExtra("games"));
        assertEquals("starline", starlineChart.getStringExtra("chart_type"));
        // Tag 24 opens Main_Screen again with only CLEAR_TOP set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, click(screen, 24).getFlags());
        Intent transfer = click(screen, 28);
        assertEquals("Results at 9 PM", transfer.getStringExtra("list"));
        // Tag 7 starts a chooser, which has no component to compare, so only its action is
        // checked.
        assertEquals(Intent.ACTION_CHOOSER, click(screen, 7).getAction());
    }

    @Test
    public void drawerOpensFromTheMenuAndStatsCloseIt() throws Exception {
        Main_Screen screen = loaded();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        screen.findViewById(R.id.menuButton).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Tag 25 opens the stats screen and also closes the drawer.
        assertEquals(AiStatsActivity.class.getName(), click(screen, 25).getComponent().getClassName());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void logoutStopsTheServiceClearsTheValuesAndOpensLogin() throws Exception {
        Main_Screen screen = loaded();
        // A stored support token that logout must clear.
        app.getSharedPreferences("central_support", Context.MODE_PRIVATE).edit().putString("token", "s").apply();
        Intent login = click(screen, 22);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK, so login starts a fresh task with nothing behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals(SupportRealtimeService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Both tokens end as empty strings rather than being removed.
        assertEquals("", AppValues.get(app, "TOKEN"));
        assertEquals("", SupportToken.get(app));
    }

    @Test
    public void dashboardLoadsOnOpenAndOnPullAndStartsTheServiceWhenSupportIsOn() throws Exception {
        Main_Screen screen = loaded();
        // These values are stored from the server's data by the load on open, and that same load
        // starts the service.
        assertEquals("Results at 9 PM", AppValues.get(app, "Notification"));
        assertEquals("9000000000", AppValues.get(app, "whatsapp"));
        assertEquals("Results at 9 PM", screen.notificationText.getText().toString());
        assertEquals(SupportRealtimeService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Cleared so that only a second load can bring the value back.
        AppValues.put(app, "Notification", "");
        long now = SystemClock.uptimeMillis();
        // A downward drag from y 10 to 400 is enough to trigger the layout's refresh.
        screen.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        screen.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        screen.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(screen.swipeRefresh.isRefreshing());
        // Robolectric ends the spinner's view animation without View.onAnimationEnd, which the
        // layout waits for before it calls its listener.
        ReflectionHelpers.callInstanceMethod(screen.swipeRefresh.getChildAt(1), "onAnimationEnd");
        ApiStandIn.await(() -> !screen.swipeRefresh.isRefreshing());
        assertEquals("Results at 9 PM", AppValues.get(app, "Notification"));
    }

    @Test
    public void failedDashboardStillStopsTheSpinner() throws Exception {
        // With this token in place of the one from setUp, the dashboard load is expected to fail.
        AppValues.put(app, "TOKEN", "wrong");
        Main_Screen screen = loaded();
        // Nothing is stored and no service starts, yet the spinner still stops.
        assertNull(AppValues.get(app, "Notification"));
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(screen.swipeRefresh.isRefreshing());
    }

    @Test
    public void paymentSettingsAreStoredThenPointViewOpensAndAFailureShowsAToast() throws Exception {
        Main_Screen screen = loaded();
        // Tag 19 fetches the payment settings before opening PointView.
        screen.getWindow().getDecorView().findViewWithTag(19).performClick();
        ApiStandIn.await(() -> "merchant@upi".equals(AppValues.get(app, "upi")));
        // A value differing from the dashboard's shows that this response was stored over it.
        assertEquals("9000000001", AppValues.get(app, "whatsapp"));
        assertEquals(PointView.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // With the server gone, the same click must show a toast and start nothing.
        server.stop();
        screen.getWindow().getDecorView().findViewWithTag(19).performClick();
        ApiStandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the payment settings", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bidAndStarlineViewsDoWhatTheirListenersMap() {
        bidd bids = Robolectric.setupActivity(bidd.class);
        // Id 0 starts nothing and shows a toast instead.
        assertNull(click(bids, 0));
        assertEquals("King Jackpot Winning mapping required", ShadowToast.getTextOfLatestToast());
        Intent wallet = click(bids, 1);
        assertEquals(Wallet.class.getName(), wallet.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, wallet.getFlags());
        // Id 10 opens History with the jackpot extras.
        Intent jackpot = click(bids, 10);
        assertEquals(History.class.getName(), jackpot.getComponent().getClassName());
        assertEquals("King Jackpot Bid History", jackpot.getStringExtra("type"));
        assertEquals("gbid", jackpot.getStringExtra("types"));
        assertEquals("1", jackpot.getStringExtra("para"));
        // Id 3 finishes the bids screen.
        click(bids, 3);
        assertTrue(bids.isFinishing());

        Starline starline = Robolectric.setupActivity(Starline.class);
        assertEquals("swinning", click(starline, 1).getStringExtra("types"));
        assertEquals("sbid", click(starline, 2).getStringExtra("types"));
        // Id 0 opens Main_Screen and also finishes Starline.
        assertEquals(Main_Screen.class.getName(), click(starline, 0).getComponent().getClassName());
        assertTrue(starline.isFinishing());
    }
}
