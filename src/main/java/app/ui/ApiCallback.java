/*
 * Turns API answers into screen and service updates, picking the work by mode and casting the
 * target to match. Dashboard and payment answers copy their string fields into AppValues first.
 * Support answers advance the stored message and call cursors, notify new messages and react to
 * the call status. Every path, success or failure, releases its state: the refresh spinner for
 * mode 0, the supportPolling flag for support.
 */
package app.ui;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.mmapps.bbazjanaajiiss.Main_Screen;
import com.mmapps.bbazjanaajiiss.PointView;
import com.mmapps.bbazjanaajiiss.SupportRealtimeService;
import com.mmapps.bbazjanaajiiss.UserIncomingCallActivity;

import org.json.JSONObject;

import java.util.Iterator;

import receiver.CallReceiver;

/**
 * API answers by mode: 0 the dashboard and 1 the payment settings (target a Main_Screen), any
 * other the support events (target a SupportRealtimeService, value the after_message_id sent).
 */
public final class ApiCallback implements ApiClient.Callback {
    public final int mode;
    public final long value;
    public final Object target;

    public ApiCallback(int mode, long value, Object target) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public void onSuccess(JSONObject answer) {
        switch (mode) {
            case 0:
                Main_Screen screen = (Main_Screen) target;
                // The strings are stored before the UI reads them, so later screens see the same
                // values as this answer.
                storeStrings(screen, answer);
                screen.notificationText.setText(answer.optString("Notification"));
                // optBoolean gives false when the key is missing, so an absent flag switches
                // support off.
                screen.callbacks.onServiceToggle("support", answer.optBoolean("support"));
                // The spinner stops only after the answer is applied. onFailure stops it too, so
                // both outcomes end the refresh.
                screen.swipeRefresh.setRefreshing(false);
                break;
            case 1:
                Main_Screen main = (Main_Screen) target;
                storeStrings(main, answer);
                // PointView opens only after the strings are saved, so values it reads from
                // AppValues, such as "upi", are already in place.
                main.startActivity(new Intent(main, PointView.class));
                break;
            default:
                SupportRealtimeService service = (SupportRealtimeService) target;
                NotificationChannel channel = NotificationHelper.createSupportMessagesChannel();
                NotificationHelper.setSupportMessagesDescription(channel);
                // showNew notifies each message whose id is above value and returns the newest id,
                // or value itself when none is newer. Example: value 40 with messages 41 and 43
                // stores 43 as the next cursor.
                SharedPreferences.Editor cursors = service
                        .getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit()
                        .putLong("last_message_id", RealtimeEventCallback.showNew(service,
                                answer.optJSONArray("messages"), value, channel, "Support"));
                // The server sends the call only when its id or status changed since the last poll.
                JSONObject call = answer.optJSONObject("call");
                // Without a call object, the stored call id and status keep their previous values.
                if (call != null) {
                    String status = call.optString("status");
                    cursors.putLong("last_call_id", call.optLong("id")).putString("last_call_status", status);
                    // A ringing call opens the incoming call screen. FLAG_ACTIVITY_NEW_TASK is
                    // required to start an activity from a service context. An ended call is
                    // broadcast only to this package.
                    if (status.equals("ringing")) {
                        service.startActivity(new Intent(service, UserIncomingCallActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (status.equals("ended")) {
                        service.sendBroadcast(new Intent(CallReceiver.CALL_ENDED).setPackage(service.getPackageName()));
                    }
                }
                // One apply commits the message cursor and any call cursors together.
                cursors.apply();
                // supportPolling is cleared on both success and failure, so a failed request
                // leaves the flag in the same state as a successful one.
                service.supportPolling = false;
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        switch (mode) {
            case 0:
                ((Main_Screen) target).swipeRefresh.setRefreshing(false);
                break;
            case 1:
                Toast.makeText((Main_Screen) target, "Could not load the payment settings", Toast.LENGTH_SHORT).show();
                break;
            default:
                ((SupportRealtimeService) target).supportPolling = false;
                break;
        }
    }

    /** Stores each string field of the answer under its own name. */
    private static void storeStrings(Context context, JSONObject answer) {
        // Only String values are copied. Numbers, booleans, arrays, nested objects and JSON null
        // are skipped. Each key overwrites any value stored earlier under the same name.
        for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (answer.opt(key) instanceof String) {
                AppValues.put(context, key, answer.optString(key));
            }
        }
    }
}
