/*
 * Runs SupportRealtimeService's polls against ApiStandIn, whose JSON data tests read and rewrite
 * between runs. setUp supplies both tokens and creates the service; tearDown stops the server and
 * resets the static flags Support.screenOpen and SupportCallActivity.inCall so one test's value
 * does not carry into the next. One poll run is task 1 of ActivityTaskRunnable. The polls finish
 * asynchronously and clear supportPolling and realtimePolling when done, so tests wait on those
 * flags. The call screens are also checked: the incoming call screen, the call screen with its
 * CALL_ENDED broadcast, and call history.
 */
package com.mmapps.bbazjanaajiiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.ui.AppValues;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.ActivityTaskRunnable;
import receiver.CallReceiver;

/** The realtime service's polls against the API stand-in, and the support call screens. */
@RunWith(RobolectricTestRunner.class)
public class SupportServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the poll cursors, the last id per feed and the last call status; 0 or "" means nothing
     * has been stored.
     */
    private final SharedPreferences cursors = app.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE);
    private ApiStandIn server;
    private SupportRealtimeService service;

    @Before
    public void setUp() throws Exception {
        server = new ApiStandIn(app);
        // The user token goes through AppValues and the support token into the central_support
        // file; the stop test clears both.
        AppValues.put(app, "TOKEN", "user-token-1");
        app.getSharedPreferences("central_support", Context.MODE_PRIVATE).edit().putString("token", "support-token-1").apply();
        service = Robolectric.buildService(SupportRealtimeService.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
        Support.screenOpen = false;
        SupportCallActivity.inCall = false;
    }

    /**
     * Starts one run by hand, then waits until both polls have cleared their flags, whether they
     * succeeded or failed.
     */
    private void poll() throws InterruptedException {
        new ActivityTaskRunnable(1, service).run();
        ApiStandIn.await(() -> !service.supportPolling && !service.realtimePolling);
    }

    private int notifications() {
        // Counts every posted notification, the ongoing one included.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size();
    }

    @Test
    public void runningServicePollsStoresCursorsAndNotifiesOnlyWhatIsNew() throws Exception {
        service.onStartCommand(null, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ApiStandIn.await(() -> !service.supportPolling && !service.realtimePolling);
        // The expected cursors are the ids and status the server's data holds, which makes this
        // first run everything new.
        assertEquals(2, cursors.getLong("last_message_id", 0));
        assertEquals(7, cursors.getLong("last_call_id", 0));
        assertEquals("ringing", cursors.getString("last_call_status", ""));
        assertEquals(3, cursors.getLong("last_poster_id", 0));
        assertEquals(5, cursors.getLong("last_social_id", 0));
        assertEquals(9, cursors.getLong("last_dm_id", 0));
        // Two support messages, one social item and one dm, beside the ongoing notification.
        assertEquals(5, notifications());
        // A ringing call opens the incoming call screen from the application context.
        assertEquals(UserIncomingCallActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The next run, a few seconds on, sends the stored cursors and gets nothing new.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds of looper time is enough for the service to repeat its run; the same count
        // and no started activity show the stored cursors were sent back.
        ApiStandIn.await(() -> !service.supportPolling && !service.realtimePolling);
        assertEquals(5, notifications());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, cursors.getLong("last_message_id", 0));

        JSONObject data = server.read();
        data.getJSONArray("messages").put(new JSONObject().put("id", 3).put("text", "Anything else?"));
        server.write(data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // This waits on the cursor and not the flags, because the flags may still be false from
        // the last run before the new one starts; one new message takes the count from 5 to 6.
        ApiStandIn.await(() -> cursors.getLong("last_message_id", 0) == 3);
        assertEquals(6, notifications());
    }

    @Test
    public void ringingCallIsAcceptedAndItsEndClosesTheCallScreens() throws Exception {
        UserIncomingCallActivity incoming = Robolectric.setupActivity(UserIncomingCallActivity.class);
        incoming.findViewById(R.id.accept).performClick();
        assertEquals(SupportCallActivity.class.getName(),
                shadowOf(incoming).getNextStartedActivity().getComponent().getClassName());
        assertTrue(incoming.isFinishing());

        UserIncomingCallActivity ringing = Robolectric.setupActivity(UserIncomingCallActivity.class);
        JSONObject data = server.read();
        // Only the status changes; after a poll stores "ended", idling the main looper lets the
        // ringing screen close.
        data.getJSONObject("call").put("status", "ended");
        server.write(data);
        poll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ended", cursors.getString("last_call_status", ""));
        assertTrue(ringing.isFinishing());

        ActivityController<SupportCallActivity> call = Robolectric.buildActivity(SupportCallActivity.class).setup();
        // inCall is true while the call screen is set up, and destroy sets it back to false.
        assertTrue(SupportCallActivity.inCall);
        app.sendBroadcast(new Intent(CallReceiver.CALL_ENDED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.get().isFinishing());
        call.destroy();
        assertFalse(SupportCallActivity.inCall);
    }

    @Test
    public void pollsAreSkippedDuringACallAndTheSupportPollWhileSupportIsOpen() {
        SupportCallActivity.inCall = true;
        new ActivityTaskRunnable(1, service).run();
        // The flags are read straight after run(), so run() must set them before it returns; while
        // in a call, neither poll starts.
        assertFalse(service.supportPolling || service.realtimePolling);
        SupportCallActivity.inCall = false;
        Support.screenOpen = true;
        new ActivityTaskRunnable(1, service).run();
        assertFalse(service.supportPolling);
        // With the support screen open, only the realtime poll runs.
        assertTrue(service.realtimePolling);
    }

    @Test
    public void serviceStopsWithNeitherTokenAndWithNoNetwork() {
        AppValues.put(app, "TOKEN", "");
        app.getSharedPreferences("central_support", Context.MODE_PRIVATE).edit().clear().apply();
        service.onStartCommand(null, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With an empty TOKEN and no support token, the first start stops the service.
        assertTrue(shadowOf(service).isStoppedBySelf());

        SupportRealtimeService other = Robolectric.buildService(SupportRealtimeService.class).create().get();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A null active network makes a single run stop a fresh service.
        new ActivityTaskRunnable(1, other).run();
        assertTrue(shadowOf(other).isStoppedBySelf());
    }

    @Test
    public void refusedOrUnreachablePollsClearTheFlagsAndKeepTheCursors() throws Exception {
        AppValues.put(app, "TOKEN", "wrong");
        app.getSharedPreferences("central_support", Context.MODE_PRIVATE).edit().putString("token", "wrong").apply();
        // Wrong tokens are refused and the stopped server is unreachable; in both cases the
        // cursors stay at 0, and poll() still returns because failure clears the flags too.
        poll();
        assertEquals(0, cursors.getLong("last_message_id", 0));
        assertEquals(0, cursors.getLong("last_dm_id", 0));
        server.stop();
        poll();
        assertEquals(0, cursors.getLong("last_message_id", 0));
    }

    @Test
    public void callHistoryBackClosesItAndItsActionOpensTheCallScreen() {
        SupportCallHistoryActivity history = Robolectric.setupActivity(SupportCallHistoryActivity.class);
        // The action view opens the call screen, and back only finishes history.
        history.findViewById(R.id.action).performClick();
        assertEquals(SupportCallActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        history.findViewById(R.id.back).performClick();
        assertTrue(history.isFinishing());
    }
}
