/*
 * Shows the incoming call layout, wiring accept to open SupportCallActivity and decline to finish.
 * A CallReceiver registered in onCreate and unregistered in onDestroy finishes this screen on a
 * CALL_ENDED broadcast.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.ui.NotificationHelper;
import receiver.CallReceiver;

/** A ringing support call: accept opens the call screen, decline or the call's end closes it. */
public class UserIncomingCallActivity extends Activity {
    private CallReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incoming_call);
        findViewById(R.id.accept).setOnClickListener(v -> {
            startActivity(new Intent(this, SupportCallActivity.class));
            // Finishing after starting the call screen removes the ringing screen from the back
            // stack, so back from the call does not return to it.
            finish();
        });
        findViewById(R.id.decline).setOnClickListener(v -> finish());
        receiver = new CallReceiver(this);
        NotificationHelper.registerIncomingCallReceiver(this, receiver, new IntentFilter(CallReceiver.CALL_ENDED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
