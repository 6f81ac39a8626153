package compat;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for AndroidX's WindowInsetsCompat over the platform's WindowInsets (API 30 and up). */
public final class WindowInsetsCompat {
    public final Impl a;

    public WindowInsetsCompat(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the WindowInsets.Type mask. */
        public graphics.Insets h(int typeMask) {
            android.graphics.Insets i = insets.getInsets(typeMask);
            return new graphics.Insets(i.top, i.bottom);
        }
    }

    /** Hands the view's window insets to the listener. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).a.insets);
    }
}
