/*
 * Runs the deposit screen. Four views map by index to ActionClickListener modes: 0 screenshot, 1
 * to 3 the UPI apps. Pay and WhatsApp build a payload from the entered amount and hand it to
 * PayClickListener. Helper methods open an installed app and save a bitmap as a PNG through
 * MediaStore or the public Pictures folder. A result with request code 1 is reported as payment
 * success or failure.
 */
package com.mmapps.bbazjanaajiiss;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import app.ui.ActionClickListener;
import app.ui.AppValues;
import app.ui.MediaScanListener;
import app.ui.PayClickListener;

/** The deposit screen: pay the entered amount by UPI or WhatsApp, open a UPI app, save a screenshot. */
public class PointView extends Activity {
    private EditText amountField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_view);
        amountField = findViewById(R.id.amountField);
        // The array order fixes each view's mode, so reordering it changes which action a view
        // runs.
        int[] appViews = {R.id.screenshot, R.id.googlePay, R.id.paytm, R.id.phonePe};
        for (int mode = 0; mode < appViews.length; mode++) {
            findViewById(appViews[mode]).setOnClickListener(new ActionClickListener(this, mode));
        }
        findViewById(R.id.pay).setOnClickListener(v -> pay(v, 0));
        findViewById(R.id.whatsapp).setOnClickListener(v -> pay(v, 1));
    }

    /** Mode 0 pays the amount to the stored "upi" id, 1 sends it by WhatsApp; no amount, a toast. */
    private void pay(View view, int mode) {
        // trim makes input of only spaces count as empty.
        String amount = amountField.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, "Enter an amount", Toast.LENGTH_SHORT).show();
            return;
        }
        String payload = mode == 1 ? amount : new Uri.Builder().scheme("upi").authority("pay")
                .appendQueryParameter("pa", AppValues.get(this, "upi"))
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build().toString();
        // The listener is called directly with the pressed view rather than registered on it.
        new PayClickListener(this, payload, mode).onClick(view);
    }

    public void openUpiApp(String packageName) {
        // This returns null when the package is not installed or has no launcher activity.
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(launch);
    }

    /**
     * RELATIVE_PATH is a MediaStore column from API level 29, so this is the scoped-storage route
     * to Pictures.
     */
    public void saveBitmapToMediaStore(Bitmap bitmap, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // A null Uri means the insert failed. The caller gets an IOException and no toast is
        // shown.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("No media store entry");
        }
        // The stream closes even if compress throws. PNG is lossless, so the quality value 100 has
        // no effect.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Toast.makeText(this, "Screenshot saved to Pictures", Toast.LENGTH_SHORT).show();
    }

    public void saveBitmapToLegacyStorage(Bitmap bitmap, String name) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored. It is also false when the folder already exists.
        folder.mkdirs();
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scan makes the file visible to gallery apps. MediaScanListener receives the outcome
        // with this activity.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/png"},
                new MediaScanListener(this));
        Toast.makeText(this, "Screenshot saved to Pictures", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. Other results go only to super.
        if (requestCode == 1) {
            // UPI apps answer with a "response" extra such as "txnId=..&Status=SUCCESS".
            String response = data == null ? null : data.getStringExtra("response");
            // Success needs RESULT_OK and the text "status=success" in any letter case. A
            // cancelled result, missing data or "Status=FAILURE" all report failure.
            boolean success = resultCode == RESULT_OK && response != null && response.toLowerCase().contains("status=success");
            Toast.makeText(this, success ? "Payment successful" : "Payment failed", Toast.LENGTH_SHORT).show();
        }
    }
}
