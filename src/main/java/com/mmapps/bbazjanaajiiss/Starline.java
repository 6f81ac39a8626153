/*
 * Fills the action_list layout's container with one button per label, reusing
 * Main_Screen.addAction.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import app.ui.StarlineActionListener;

/** The Starline screen: one button per StarlineActionListener id. */
public class Starline extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_list);
        String[] labels = getResources().getStringArray(R.array.starline_actions);
        // The loop index is both the label's position in R.array.starline_actions and the action
        // id, so reordering the array changes which action each label runs.
        for (int id = 0; id < labels.length; id++) {
            Main_Screen.addAction((ViewGroup) findViewById(R.id.actions), id, labels[id], new StarlineActionListener(this, id));
        }
    }
}
