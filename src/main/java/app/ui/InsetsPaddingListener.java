/*
 * Whenever window insets are dispatched, keeps a view's top and bottom padding equal to the status
 * and navigation bar insets.
 */
package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads the view vertically by the window insets, with fixed left and right padding. */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingLeft;

    public final int paddingRight;

    public InsetsPaddingListener(int paddingLeft, int paddingRight) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // OR-ing the two type masks gives the combined insets per side, so top comes from the
        // status bar and bottom from the navigation bar.
        Insets insets = windowInsetsCompat.getInsets(
                WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        view.setPadding(this.paddingLeft, insets.top, this.paddingRight, insets.bottom);
        // The insets are returned unchanged, not consumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
