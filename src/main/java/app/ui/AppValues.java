/*
 * Reads and writes strings in the private "app_values" preferences file. Writes use apply, so they
 * are visible to reads at once and reach disk later.
 */
package app.ui;

import android.content.Context;

/** The app's stored values ("TOKEN", "USERNAME", "Notification", "api_base", ...), in one preferences file. */
public final class AppValues {
    /** Returns the stored value, or null when none is stored. */
    public static String get(Context context, String key) {
        return context.getSharedPreferences("app_values", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        // A null value removes the key, so a later get returns null.
        context.getSharedPreferences("app_values", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
