package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.mmapps.bbazjanaajiiss.PointView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Mode 0 opens payload as a payment URI through a chooser. Any other value sends payload as the
 * deposit text in a WhatsApp message.
 */
public final class PayClickListener implements View.OnClickListener {
    public final int mode;

    public final PointView activity;

    public final String payload;

    public PayClickListener(PointView pointView, String str2, int mode) {
        this.mode = mode;
        this.activity = pointView;
        this.payload = str2;
    }

    @Override
    public final void onClick(View view) {
        PointView pointView = this.activity;
        String str = this.payload;
        switch (mode) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                // Request code 1 lets PointView pick out this result when the payment app returns.
                pointView.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1);
                return;
            default:
                // z starts true and is cleared only when the Business package lookup fails.
                boolean z = true;
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Hello, I Deposit ");
                    sb.append(str);
                    sb.append("\n My Number is ");
                    sb.append(AppValues.get(pointView, "usercall"));
                    String sb2 = sb.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("https://api.whatsapp.com/send?phone=+91");
                    sb3.append(AppValues.get(pointView, "whatsapp"));
                    sb3.append("&text=");
                    // UTF-8 encoding keeps spaces and the newline intact in the query: a space
                    // becomes '+' and \n becomes %0A.
                    sb3.append(URLEncoder.encode(sb2, "UTF-8"));
                    String sb4 = sb3.toString();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(sb4));
                    // Prefer WhatsApp, then WhatsApp Business, otherwise leave the target open
                    boolean hasWhatsApp = false;
                    try {
                        pointView.getPackageManager().getPackageInfo("com.whatsapp", 0);
                        hasWhatsApp = true;
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    if (hasWhatsApp) {
                        intent2.setPackage("com.whatsapp");
                    } else {
                        try {
                            pointView.getPackageManager().getPackageInfo("com.whatsapp.w4b", 0);
                        } catch (PackageManager.NameNotFoundException unused2) {
                            z = false;
                        }
                        if (z) {
                            intent2.setPackage("com.whatsapp.w4b");
                        }
                    }
                    pointView.startActivity(intent2);
                    return;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
