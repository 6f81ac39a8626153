/*
 * Shows no layout of its own and hands off to the next screen after a delay.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.ActivityTaskRunnable;

/** The launcher: after a short splash, ActivityTaskRunnable case 0 opens the next screen. */
public class Splash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted on the main looper, so the task runs on the UI thread 1500 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTaskRunnable(0, this), 1500);
    }
}
