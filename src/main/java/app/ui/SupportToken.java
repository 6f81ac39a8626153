/*
 * Reads the support token from the private "central_support" preferences.
 */
package app.ui;

import android.content.Context;

/** The support token, kept in the "central_support" preferences that logout clears. */
public final class SupportToken {
    /** Returns the support token, or "" when none is stored. */
    public static String get(Context context) {
        // The empty-string default means this method never returns null.
        return context.getSharedPreferences("central_support", Context.MODE_PRIVATE).getString("token", "");
    }
}
