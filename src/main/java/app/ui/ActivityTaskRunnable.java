/*
 * Runs one of several deferred UI and polling jobs, chosen by taskId, against a target whose
 * concrete type must match that id, because each case casts target and a mismatch throws
 * ClassCastException. Ids 0 to 8 have their own cases and every other id falls to the default. Id
 * 0 routes the splash screen and id 1 drives one round of the realtime service's polling. The
 * other ids hide loading rings, finish or refresh screens, update an image view or settle an
 * animation. The runnable keeps no state beyond its two final fields, so one instance can be
 * posted again and again.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.mmapps.bbazjanaajiiss.LanguageActivity;
import com.mmapps.bbazjanaajiiss.Logins;
import com.mmapps.bbazjanaajiiss.Splash;
import com.mmapps.bbazjanaajiiss.Support;
import com.mmapps.bbazjanaajiiss.SupportCallActivity;
import com.mmapps.bbazjanaajiiss.SupportRealtimeService;
import com.mmapps.bbazjanaajiiss.Timetable;
import com.mmapps.bbazjanaajiiss.ZoomableImageView;
import com.mmapps.bbazjanaajiiss.chartsss;
import com.mmapps.bbazjanaajiiss.doublepanna;
import com.mmapps.bbazjanaajiiss.dpmotor;
import com.mmapps.bbazjanaajiiss.singledigit;
import com.mmapps.bbazjanaajiiss.singledigitbulk;

import java.util.HashMap;

public final class ActivityTaskRunnable implements Runnable {
    public final int taskId;
    /**
     * Receiver of the job; its runtime type must be the class cast in the case that taskId
     * selects.
     */
    public final Object target;

    public ActivityTaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                Splash splash = (Splash) target;
                // The flag defaults to false, so a first launch, or one after app data is cleared,
                // goes to the language picker before login.
                boolean languageSelected = splash.getSharedPreferences("app_language_pref",
                        Context.MODE_PRIVATE).
                        getBoolean("language_selected_once", false);
                Intent intent;
                if (languageSelected) {
                    intent = new Intent(splash, Logins.class);
                } else {
                    intent = new Intent(splash, LanguageActivity.class);
                }
                // CLEAR_TOP closes any activities above an existing instance of the destination
                // instead of stacking another copy on top.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                splash.startActivity(intent);
                // Called right after startActivity so the fade replaces the default transition for
                // this switch.
                splash.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing the splash takes it off the back stack, so Back from the next screen
                // cannot return to it.
                splash.finish();
                break;
            case 1:
                SupportRealtimeService service = (SupportRealtimeService) target;
                // Without a network the service stops itself rather than sending requests that
                // cannot succeed.
                if (!ConnectivityHelper.isNetworkAvailable(service)) {
                    service.stopSelf();
                } else if (!SupportCallActivity.inCall) {
                    // The support-message poll is skipped while the support screen is open, but
                    // the user-event poll further down still runs.
                    if (!Support.screenOpen) {
                        String token = SupportToken.get(service);
                        // A missing support token is handed to the service instead of sending a
                        // request without credentials.
                        if (TextUtils.isEmpty(token)) {
                            service.onSupportTokenMissing();
                        } else if (!service.supportPolling) {
                            // The flag is set before the request goes out, so a later run of this
                            // job cannot start a second support poll while this one is
                            // outstanding.
                            service.supportPolling = true;
                            // The stored cursors default to 0 and to an empty status, so the first
                            // poll asks for everything after id 0.
                            long lastMessageId = service
                                    .getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE)
                                    .getLong("last_message_id", 0);
                            // For example, last_message_id 42, last_call_id 7 and status "ringing"
                            // give
                            // user/events.php?after_message_id=42&after_call_id=7&after_call_status=ringing&wait=1.
                            // Uri.encode escapes the status so characters such as & or spaces
                            // cannot break the query string.
                            String path = "user/events.php?after_message_id=" +
                                    lastMessageId +
                                    "&after_call_id=" +
                                    service
                                            .getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE)
                                            .getLong("last_call_id", 0) +
                                    "&after_call_status=" +
                                    Uri.encode(
                                            service
                                                    .getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE)
                                                    .getString("last_call_status", "")
                                    ) +
                                    "&wait=1";
                            HashMap<String, String> headers = new HashMap<>();
                            // The same support token is sent both as a bearer token and in
                            // X-Support-Token.
                            headers.put("Authorization", "Bearer " + token);
                            headers.put("X-Support-Token", token);
                            headers.put("Accept", "application/json");
                            // The callback is given the message cursor this request was built
                            // from, together with the service.
                            ApiClient.sendSupportRequest(
                                    service,
                                    0,
                                    path,
                                    null,
                                    headers,
                                    "support_realtime",
                                    false,
                                    new ApiCallback(2, lastMessageId, service)
                            );
                        }
                    }
                    // The user-event poll uses the app's auth token, which is separate from the
                    // support token.
                    String token = ApiClient.getAuthToken(service);
                    if (TextUtils.isEmpty(token)) {
                        service.onUserTokenMissing();
                    } else if (!service.realtimePolling) {
                        service.realtimePolling = true;
                        long lastPosterId = service
                                .getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE)
                                .getLong("last_poster_id", 0);
                        long lastSocialId = service
                                .getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE)
                                .getLong("last_social_id", 0);
                        long lastDmId = service
                                .getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE)
                                .getLong("last_dm_id", 0);
                        // For example, cursors 3, 10 and 0 give
                        // v17/user/events.php?after_poster_id=3&after_social_id=10&after_dm_id=0;
                        // all three values are numbers, so no encoding is needed.
                        String path = "v17/user/events.php?after_poster_id=" +
                                lastPosterId +
                                "&after_social_id=" +
                                lastSocialId +
                                "&after_dm_id=" +
                                lastDmId;
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + token);
                        headers.put("Accept", "application/json");
                        ApiClient.sendRequest(
                                service,
                                0,
                                path,
                                null,
                                headers,
                                "ratan_realtime",
                                false,
                                new RealtimeEventCallback(
                                        service,
                                        lastPosterId,
                                        lastSocialId,
                                        lastDmId
                                )
                        );
                    }
                }
                break;
            case 2:
                Timetable timetable = (Timetable) target;
                // The ring is hidden and its alpha reset to 1, so the next time it is made visible
                // it is fully opaque rather than at whatever alpha it was left at.
                timetable.ring.setVisibility(View.GONE);
                timetable.ring.setAlpha(1.0f);
                break;
            case 3:
                ((ZoomableImageView) target).update();
                break;
            case 4:
                chartsss chart = (chartsss) target;
                // This is the same hide-and-reset as the timetable case, applied to the chart
                // screen's ring.
                chart.ring.setVisibility(View.GONE);
                chart.ring.setAlpha(1.0f);
                break;
            case 5:
                ((doublepanna) target).finish();
                break;
            case 6:
                ((dpmotor) target).finish();
                break;
            case 7:
                ((singledigit) target).finish();
                break;
            case 8:
                ((singledigitbulk) target).refresh();
                break;
            // The target here is a SpinnerSelectionListener whose source must be a
            // singledigitbulk. The session row scales back to 1 over 120 ms.
            default:
                ((singledigitbulk) ((SpinnerSelectionListener) target).source).sessionSelectorView.animate().
                        scaleX(1f).
                        scaleY(1f).
                        setDuration(120).
                        start();
                break;
        }
    }
}
