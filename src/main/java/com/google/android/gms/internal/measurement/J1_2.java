package com.google.android.gms.internal.measurement;

import android.content.Context;

/** The app's stored values ("TOKEN", "USERNAME", "Notification", "api_base", ...), in one preferences file. */
public final class J1_2 {
    /** Returns the stored value, or null when none is stored. */
    public static String f(Context context, String key) {
        return context.getSharedPreferences("app_values", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void m(Context context, String key, String value) {
        context.getSharedPreferences("app_values", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
