/*
 * Builds one button per entry of the bidd_actions array, giving each a BiddActionListener with the
 * entry's index, so the array order decides which listener id each label gets. openHistory lets
 * that listener open History with its three extras.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import app.ui.BiddActionListener;

/** The bids screen: one button per BiddActionListener id. */
public class bidd extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_list);
        String[] labels = getResources().getStringArray(R.array.bidd_actions);
        for (int id = 0; id < labels.length; id++) {
            Main_Screen.addAction((ViewGroup) findViewById(R.id.actions), id, labels[id], new BiddActionListener(this, id));
        }
    }

    public void openHistory(String type, String types, String para) {
        Intent intent = new Intent(this, History.class);
        intent.putExtra("type", type);
        intent.putExtra("types", types);
        intent.putExtra("para", para);
        startActivity(intent);
    }
}
