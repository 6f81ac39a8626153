/*
 * Shows the call history layout and hands its two views to CallHistoryClickListener with modes 0
 * and 1; onActionButtonClick is public so that listener code outside this class can open
 * SupportCallActivity.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.CallHistoryClickListener;

/** The support call history: its back view closes it, its action view opens the call screen. */
public class SupportCallHistoryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_history);
        findViewById(R.id.back).setOnClickListener(new CallHistoryClickListener(this, 0));
        findViewById(R.id.action).setOnClickListener(new CallHistoryClickListener(this, 1));
    }

    public void onActionButtonClick() {
        startActivity(new Intent(this, SupportCallActivity.class));
    }
}
