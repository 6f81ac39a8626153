package push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import B1.CallbackListener;
import B1.TaskResult;

/**
 * Stand-in for the push-messaging service, a sign-in style service that is not rebuilt here: it
 * hands the listener this device's token, made once and kept.
 */
public final class PushMessaging {
    public static void getToken(Context context, CallbackListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        if (!prefs.contains("token")) {
            prefs.edit().putString("token", UUID.randomUUID().toString()).apply();
        }
        listener.onResult(new TaskResult(prefs.getString("token", null), null));
    }
}
