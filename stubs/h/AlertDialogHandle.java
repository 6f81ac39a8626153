package h;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the AndroidX alert dialog class: a plain platform Dialog. */
public class AlertDialogHandle extends Dialog {
    public AlertDialogHandle(Context context) {
        super(context);
    }
}
