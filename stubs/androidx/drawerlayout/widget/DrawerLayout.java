package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's DrawerLayout, which Maven Central does not serve, under the member names
 * the app calls. The drawer is the child with layout_gravity start: hidden until opened, shown
 * over the content.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        d(false);
    }

    public void openDrawer() {
        drawer().setVisibility(VISIBLE);
    }

    /** Closes the drawer; the animate flag is not used here. */
    public void d(boolean animate) {
        drawer().setVisibility(GONE);
    }
}
