/*
 * Builds a ten-key pad whose keys reach onDigitPressed through PanelClickListener. That method
 * hides the main content, shows the overlay and lists the digit's single pannas joined by two
 * spaces. Back and the overlay's close view use listener modes 5 and 0.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.PanelClickListener;

/** Bulk single panna: a digit of the pad lists that digit's single pannas in the result overlay. */
public class singlepanabulk extends Activity {
    public View resultOverlay;
    public View mainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_pana_bulk);
        resultOverlay = findViewById(R.id.resultOverlay);
        mainContent = findViewById(R.id.mainContent);
        findViewById(R.id.back).setOnClickListener(new PanelClickListener(this, 5));
        findViewById(R.id.matkaResultCloseBtn).setOnClickListener(new PanelClickListener(this, 0));
        ViewGroup pad = findViewById(R.id.digits);
        for (int d = 0; d < 10; d++) {
            // PanelClickListener's modes: 6 to 10 are digits 0 to 4, 11 is 5, 1 to 4 are 6 to 9.
            Main_Screen.addAction(pad, d, String.valueOf(d), new PanelClickListener(this, d < 5 ? d + 6 : d == 5 ? 11 : d - 5));
        }
    }

    public void onDigitPressed(int digit) {
        mainContent.setVisibility(View.GONE);
        resultOverlay.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.resultText)).setText(String.join("  ", singlePannas(digit)));
    }

    /**
     * The single pannas of digit: three different digits in rising order, 0 counting as 10, whose
     * sum ends in digit. Each digit has 12.
     */
    private static List<String> singlePannas(int digit) {
        List<String> pannas = new ArrayList<>();
        // Starting at 1 and going up to 10 makes each panna's digits rise, and the % 10 below
        // prints 10 as 0, so 0 only ever appears last.
        for (int a = 1; a <= 10; a++) {
            for (int b = a + 1; b <= 10; b++) {
                for (int c = b + 1; c <= 10; c++) {
                    // Example for digit 0: 1 + 2 + 7 = 10 gives "127", and 1 + 9 + 10 = 20 gives
                    // "190".
                    if ((a + b + c) % 10 == digit) {
                        pannas.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
        // The list comes out ordered by first, then second, then third digit.
        return pannas;
    }
}
