package push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for the push-messaging service, a sign-in style service that is not rebuilt here: its
 * task gives this device's token, made once and kept.
 */
public final class PushMessaging {
    public static Task<String> getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        if (!prefs.contains("token")) {
            prefs.edit().putString("token", UUID.randomUUID().toString()).apply();
        }
        return Tasks.forResult(prefs.getString("token", null));
    }
}
