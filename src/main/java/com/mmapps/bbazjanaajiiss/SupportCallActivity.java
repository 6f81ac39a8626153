/*
 * Shows the support call screen and keeps the static inCall flag true from onCreate to onDestroy.
 * A CallReceiver registered in onCreate finishes the screen on a CALL_ENDED broadcast, and the
 * hang-up view simply calls finish, so both paths end in the same onDestroy, which unregisters the
 * receiver.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import app.ui.NotificationHelper;
import receiver.CallReceiver;

/** The support call screen: no poll runs while it lives; hang-up or the call's end closes it. */
public class SupportCallActivity extends Activity {
    /**
     * Static, so other code can read it without a reference to this screen.
     */
    public static boolean inCall;

    private CallReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inCall = true;
        setContentView(R.layout.support_call);
        findViewById(R.id.hangUp).setOnClickListener(v -> finish());
        receiver = new CallReceiver(this);
        NotificationHelper.registerCallReceiver(this, receiver, new IntentFilter(CallReceiver.CALL_ENDED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        inCall = false;
        super.onDestroy();
    }
}
