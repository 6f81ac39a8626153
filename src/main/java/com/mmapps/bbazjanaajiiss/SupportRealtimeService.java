/*
 * Runs a self-rescheduling poll on the main looper as a foreground service. Each pass clears two
 * flags and runs ActivityTaskRunnable case 1 synchronously, and that task may report missing
 * tokens through onUserTokenMissing and onSupportTokenMissing. The flags are read right after it
 * returns, so only reports made during that call count.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.ui.ActivityTaskRunnable;
import app.ui.NotificationHelper;

/**
 * Polls the support and user events every few seconds (ActivityTaskRunnable case 1) while it runs,
 * with its ongoing notification shown. A run that finds neither token stops it.
 */
public class SupportRealtimeService extends Service {
    /** True while a support-events request is under way. */
    public boolean supportPolling;
    /** True while a user-events request is under way. */
    public boolean realtimePolling;

    private boolean userTokenMissing;
    private boolean supportTokenMissing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            userTokenMissing = false;
            supportTokenMissing = false;
            new ActivityTaskRunnable(1, SupportRealtimeService.this).run();
            // If both flags are set the service stops; otherwise the same runnable is posted again
            // 4000 ms later, so one pass stays pending until stop or destroy.
            if (userTokenMissing && supportTokenMissing) {
                stopSelf();
            } else {
                handler.postDelayed(this, 4000);
            }
        }
    };

    public static void start(Context context) {
        context.startForegroundService(new Intent(context, SupportRealtimeService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground must follow startForegroundService promptly, so it runs on every start
        // command, before the first poll.
        startForeground(1, NotificationHelper.build(this, NotificationHelper.createSupportConnectionChannel(),
                getString(R.string.app_name), "Live support connected"));
        // Dropping any pending pass first keeps repeated start commands from running two poll
        // loops at once.
        handler.removeCallbacks(poll);
        handler.post(poll);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    public void onUserTokenMissing() {
        userTokenMissing = true;
    }

    public void onSupportTokenMissing() {
        supportTokenMissing = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
