/*
 * Static one-call helpers for notification channels, audio focus, vibration, web settings and
 * receiver registration. Channels come from the create methods, are configured through the setter
 * helpers, and are then passed to build, which registers the channel and returns a notification on
 * it. Once a channel exists the app can no longer change its sound, vibration, importance or
 * lockscreen setting, so every setter has to run before the first build for that id.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

import com.mmapps.bbazjanaajiiss.SupportCallActivity;
import com.mmapps.bbazjanaajiiss.UserIncomingCallActivity;

import receiver.CallReceiver;

public abstract class NotificationHelper {
    public static void setDirectMessagesDescription(NotificationChannel channel) {
        channel.setDescription("Direct messages from leaderboard players");
    }

    public static void clearSound(NotificationChannel channel) {
        // A null sound URI and null attributes make the channel silent even at high importance.
        channel.setSound(null, null);
    }

    public static void setVoiceCallDescription(NotificationChannel channel) {
        channel.setDescription("Incoming voice calls from Sunrise support");
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static NotificationChannel createAppChannel() {
        // The system keeps user settings per channel id, so a changed id makes a new channel.
        return new NotificationChannel("bbazjanaajiiss", "bluebird Notifications",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // This gain type asks other apps to stop playback entirely for a short time, as during a
        // call, rather than lower their volume.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }

    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // With delayed gain off, a request the system cannot grant now is reported as failed
        // instead of being held and granted later.
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static VibrationEffect createWaveform(long[] pattern) {
        // Timings alternate off and on durations in milliseconds, starting with an off delay, and
        // repeat index 0 loops from the start until cancelled; for example {0, 800, 400} vibrates
        // 800 ms, pauses 400 ms, and repeats.
        return VibrationEffect.createWaveform(pattern, 0);
    }

    public static void doNothing() {
    }

    public static void setAppChannelDescription(NotificationChannel channel) {
        channel.setDescription("Channel for bluebird App");
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        // The request has to be the same AudioFocusRequest instance that was passed when focus was
        // requested.
        manager.abandonAudioFocusRequest(request);
    }

    public static void enableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(true);
    }

    public static void registerCallReceiver(SupportCallActivity activity, CallReceiver receiver, IntentFilter filter) {
        // Not exported, so other apps cannot send to this receiver; newer Android versions require
        // an export flag here.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Registers with the same not-exported flag as registerCallReceiver, here for the
     * incoming-call activity.
     */
    public static void registerIncomingCallReceiver(UserIncomingCallActivity activity, CallReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel createSupportConnectionChannel() {
        // Low importance is shown without sound. An app cannot raise a channel's importance after
        // creating it, only a new id can.
        return new NotificationChannel("ratan_support_connection_v6", "Live support connection",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static void showBadge(NotificationChannel channel) {
        // The badge is the dot or count a launcher can show on the app icon while this channel has
        // notifications.
        channel.setShowBadge(true);
    }

    public static void setCallDescription(NotificationChannel channel) {
        channel.setDescription("Shows the active voice call and call duration");
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setSupportMessagesDescription(NotificationChannel channel) {
        channel.setDescription("Messages from Sunrise support");
    }

    public static NotificationChannel createSupportMessagesChannel() {
        // Unlike the connection channel, this one has high importance, so its notifications can
        // make sound and peek on screen.
        return new NotificationChannel("ratan_support_messages_v6", "Support messages", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        // Shows full content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void setFollowerDescription(NotificationChannel channel) {
        channel.setDescription("Follower, follow-back and leaderboard award notifications");
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setLockscreenPrivate(NotificationChannel channel) {
        // Hides content on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    /** Creates the channel (nothing changes when it exists) and builds a notification on it. */
    public static Notification build(Context context, NotificationChannel channel, String title, String text) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        // The builder must use the id of the channel just created. Only icon, title and text are
        // set, and the notification is returned, not posted, so the caller still has to pass it to
        // notify or startForeground.
        return new Notification.Builder(context, channel.getId())
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .build();
    }
}
