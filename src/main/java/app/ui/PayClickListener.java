/*
 * Starts a payment or a deposit message, depending on mode. Mode 0 treats payload as a URI and
 * opens it through a chooser. Any other mode treats payload as text, builds a prefilled chat link
 * to the stored number, and opens it aimed at the first installed of two messaging packages.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.mmapps.bbazjanaajiiss.PointView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class PayClickListener implements View.OnClickListener {
    public final int mode;

    public final PointView activity;

    public final String payload;

    public PayClickListener(PointView activity, String payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payload));
                // Request code 1 is what identifies this result when it comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1);
                return;
            default:
                // hasBusiness starts true and is cleared only when the Business package lookup fails.
                boolean hasBusiness = true;
                try {
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append("Hello, I Deposit ");
                    messageBuilder.append(payload);
                    messageBuilder.append("\n My Number is ");
                    messageBuilder.append(AppValues.get(activity, "usercall"));
                    String message = messageBuilder.toString();
                    StringBuilder urlBuilder = new StringBuilder();
                    // +91 is put in front of the stored value, so a stored ten-digit number ends
                    // up as phone=+91 followed by those ten digits.
                    urlBuilder.append("https://api.whatsapp.com/send?phone=+91");
                    urlBuilder.append(AppValues.get(activity, "whatsapp"));
                    urlBuilder.append("&text=");
                    // URLEncoder form-encodes the message, so spaces become + and the newline
                    // becomes %0A. UTF-8 is a charset every JVM supports, so the catch below is
                    // not reached in practice.
                    urlBuilder.append(URLEncoder.encode(message, "UTF-8"));
                    String url = urlBuilder.toString();
                    Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                    whatsAppIntent.setData(Uri.parse(url));
                    // Prefer WhatsApp, then WhatsApp Business, otherwise leave the target open
                    boolean hasWhatsApp = false;
                    try {
                        activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
                        hasWhatsApp = true;
                    } catch (PackageManager.NameNotFoundException notInstalled) {
                    }
                    if (hasWhatsApp) {
                        whatsAppIntent.setPackage("com.whatsapp");
                    } else {
                        try {
                            activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", 0);
                        } catch (PackageManager.NameNotFoundException notInstalled) {
                            hasBusiness = false;
                        }
                        if (hasBusiness) {
                            whatsAppIntent.setPackage("com.whatsapp.w4b");
                        }
                    }
                    // When neither package is found no package is set, and the system picks any
                    // app that handles the https link.
                    activity.startActivity(whatsAppIntent);
                    return;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
