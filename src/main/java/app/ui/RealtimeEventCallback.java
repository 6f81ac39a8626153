/*
 * Handles the user-events poll answer. Each of the three lists advances its own cursor in
 * "support_realtime_v6": posters silently, social items and dms with notifications on the app
 * channel. The shared showNew walks a list against its cursor and is also used for support
 * messages. Both outcomes clear realtimePolling.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.mmapps.bbazjanaajiiss.SupportRealtimeService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer of the user-events poll: stores the newest poster, social and dm ids as the next
 * poll's cursors and shows a notification for each new social item and dm.
 */
public final class RealtimeEventCallback implements ApiClient.Callback {
    public final SupportRealtimeService service;
    public final long lastPosterId;
    public final long lastSocialId;
    public final long lastDmId;

    public RealtimeEventCallback(SupportRealtimeService service, long lastPosterId, long lastSocialId, long lastDmId) {
        this.service = service;
        this.lastPosterId = lastPosterId;
        this.lastSocialId = lastSocialId;
        this.lastDmId = lastDmId;
    }

    @Override
    public void onSuccess(JSONObject answer) {
        // The channel is built once and shared by the social and dm notifications. Posters pass no
        // channel.
        NotificationChannel channel = NotificationHelper.createAppChannel();
        NotificationHelper.setAppChannelDescription(channel);
        // All three cursors are written in one apply. A missing list keeps its old cursor, because
        // showNew then returns the value passed in.
        service.getSharedPreferences("support_realtime_v6", Context.MODE_PRIVATE).edit()
                .putLong("last_poster_id", showNew(service, answer.optJSONArray("posters"), lastPosterId, null, null))
                .putLong("last_social_id", showNew(service, answer.optJSONArray("social"), lastSocialId, channel, "Social"))
                .putLong("last_dm_id", showNew(service, answer.optJSONArray("dms"), lastDmId, channel, "Direct message"))
                .apply();
        service.realtimePolling = false;
    }

    @Override
    public void onFailure(String error) {
        service.realtimePolling = false;
    }

    /**
     * Returns the largest id of the items above after, or after when there is none. With a channel,
     * each of those items shows a notification titled title, one per id and title.
     */
    public static long showNew(Context context, JSONArray items, long after, NotificationChannel channel, String title) {
        long newest = after;
        // A null array is treated as empty, so the method returns after unchanged.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // An item without an id reads as 0, so it is skipped whenever after is 0 or more.
            long id = item.optLong("id");
            // Items at or below the cursor are skipped in any order. Example: after 10 and ids 9,
            // 12, 11 notify 12 and 11 and return 12.
            if (id <= after) {
                continue;
            }
            newest = Math.max(newest, id);
            if (channel != null) {
                // Notifications are keyed by tag and id, so a social item and a dm with the same
                // id do not replace each other. A repeated id under the same title replaces the
                // earlier one. The long id is cast to int for the notification id.
                context.getSystemService(NotificationManager.class).notify(title, (int) id,
                        NotificationHelper.build(context, channel, title, item.optString("text")));
            }
        }
        return newest;
    }
}
