package app.ui;

import android.view.View;

import com.mmapps.bbazjanaajiiss.singledigitbulk;

import compat.OnApplyWindowInsetsListener;
import compat.WindowInsetsCompat;
import graphics.Insets;

/** Pads the view vertically by the window insets, with fixed left and right padding. */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * The left and right padding are fixed here, so horizontal insets never change them.
     */
    public final int paddingLeft;

    public final int paddingRight;

    public InsetsPaddingListener(int paddingLeft, int paddingRight) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = singledigitbulk.initMarker;
        Insets h = windowInsetsCompat.a.h(3);
        view.setPadding(this.paddingLeft, h.b, this.paddingRight, h.d);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
