package com.google.android.gms.internal.measurement;

import android.content.Context;

/** The support token, kept in the "central_support" preferences that logout clears. */
public final class h2_2 {
    /** Returns the support token, or "" when none is stored. */
    public static String q(Context context) {
        return context.getSharedPreferences("central_support", Context.MODE_PRIVATE).getString("token", "");
    }
}
