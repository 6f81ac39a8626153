package compat;

import android.view.View;

/** Stand-in for AndroidX's insets listener type. */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
