/*
 * Holds the activity it was made with and finishes it on any broadcast it receives; which
 * broadcasts arrive is decided by the filter passed at registration, which is CALL_ENDED in the
 * call screens.
 */
package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Finishes the call screen it was made for when the support call ends. */
public final class CallReceiver extends BroadcastReceiver {
    public static final String CALL_ENDED = "com.mmapps.bbazjanaajiiss.SUPPORT_CALL_ENDED";

    private final Activity activity;

    public CallReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
