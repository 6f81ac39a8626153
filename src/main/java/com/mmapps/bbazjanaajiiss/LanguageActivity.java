/*
 * Shows the language names from R.array.languages in a list built in code. A tap stores the chosen
 * name in "app_language_pref" and marks that a language has been chosen. Whether Logins opens
 * depends on that mark as it was before the tap.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the languages. A tap stores the choice; on the first choice Logins opens, later (from the
 * main menu) the screen only closes.
 */
public class LanguageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.languages)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            SharedPreferences prefs = getSharedPreferences("app_language_pref", MODE_PRIVATE);
            // This is read before the edit below, because the same edit sets the flag to true.
            boolean chosenBefore = prefs.getBoolean("language_selected_once", false);
            prefs.edit().putString("language", parent.getItemAtPosition(position).toString())
                    .putBoolean("language_selected_once", true).apply();
            if (!chosenBefore) {
                startActivity(new Intent(this, Logins.class));
            }
            // finish runs in both branches, so this screen never stays behind once a language is
            // chosen.
            finish();
        });
        setContentView(list);
    }
}
