/*
 * Handles one button per instance, chosen by mode. Mode 0 captures the screen's root view into a
 * bitmap and passes it to the owner's save method for the device's API level. Modes 1 and 2 open
 * fixed payment packages, and every other mode opens a third.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.mmapps.bbazjanaajiiss.PointView;
import com.mmapps.bbazjanaajiiss.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final PointView owner;

    public ActionClickListener(PointView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A view that is not laid out yet has zero width or height, and createBitmap
                // throws for zero sizes, so the click stops with a toast instead.
                View root = owner.findViewById(R.id.point_view_root);
                if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
                    Toast.makeText(owner, "Screen is not ready yet", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The stamp has one-second resolution, so two captures within the same second get
                // the same file name.
                String fileName = "Screenshot_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
                try {
                    // API 29 and up saves through a different path than older versions
                    if (Build.VERSION.SDK_INT >= 29) {
                        owner.saveBitmapToMediaStore(bitmap, fileName);
                        return;
                    } else {
                        owner.saveBitmapToLegacyStorage(bitmap, fileName);
                        return;
                    }
                } catch (IOException e) {
                    // Only IOException is caught here; any other failure from the save methods
                    // passes up to the click dispatcher.
                    Toast.makeText(owner, "Error saving screenshot", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                owner.openUpiApp("com.google.android.apps.nbu.paisa.user");
                return;
            case 2:
                owner.openUpiApp("net.one97.paytm");
                return;
            default:
                owner.openUpiApp("com.phonepe.app");
                return;
        }
    }
}
