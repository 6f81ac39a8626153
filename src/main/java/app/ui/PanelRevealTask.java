package app.ui;

import android.view.View;

import com.mmapps.bbazjanaajiiss.singlepanabulk;

/** Mode 0 restores the pressed view and closes the screen; otherwise hides the result overlay and reveals the content. */
public final class PanelRevealTask implements Runnable {
    public final int mode;
    public final singlepanabulk panel;
    public final View target;

    public PanelRevealTask(singlepanabulk panel, View view, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // finish() runs right after the 100 ms scale reset starts, without waiting for it
                // to end.
                target.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                panel.finish();
                return;
            default:
                panel.resultOverlay.setVisibility(View.GONE);
                // Alpha is reset after hiding, so the overlay is opaque the next time it is shown.
                panel.resultOverlay.setAlpha(1.0f);
                // target is null when PanelClickListener found no close button.
                if (target != null) {
                    target.setScaleX(1.0f);
                    target.setScaleY(1.0f);
                    target.setAlpha(1.0f);
                }
                panel.mainContent.setVisibility(View.VISIBLE);
                panel.mainContent.setAlpha(0.0f);
                // The content starts 24 px low and fully transparent, then rises and fades in over
                // 220 ms.
                panel.mainContent.setTranslationY(24.0f);
                panel.mainContent.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).start();
                return;
        }
    }
}
