/*
 * Tracks in a static flag whether the support screen is in the foreground.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;

/** The support chat screen; while it is open the service sends no support poll. */
public class Support extends Activity {
    public static boolean screenOpen;

    @Override
    protected void onResume() {
        super.onResume();
        screenOpen = true;
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause and set after super.onResume, so it is true
        // only between resume and pause.
        screenOpen = false;
        super.onPause();
    }
}
