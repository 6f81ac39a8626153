/*
 * Handles the bulk panel's buttons by mode. Mode 0 fades out the result overlay and its close
 * button, then hands off to PanelRevealTask to show the content again. Mode 5 shrinks the pressed
 * view, and PanelRevealTask scales it back and closes the screen. Every other mode passes a digit
 * to the panel.
 */
package app.ui;

import android.view.View;

import animation.ViewAnimations;
import com.mmapps.bbazjanaajiiss.R;
import com.mmapps.bbazjanaajiiss.singlepanabulk;

/** Click handling for the bulk single panna screen: close button, back button and the digit pad. */
public final class PanelClickListener implements View.OnClickListener {
    public final int mode;
    public final singlepanabulk panel;

    public PanelClickListener(singlepanabulk panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Without an overlay the close click does nothing.
                if (panel.resultOverlay != null) {
                    View closeButton = panel.findViewById(R.id.matkaResultCloseBtn);
                    if (closeButton != null) {
                        // The button fades out in 140 ms, inside the overlay's 150 ms, so it is gone
                        // before PanelRevealTask restores its scale and alpha.
                        closeButton.animate().scaleX(0.92f).scaleY(0.92f).alpha(0.0f).setDuration(140L).start();
                    }
                    // The close button may be null here and is passed on as is.
                    panel.resultOverlay.animate().alpha(0.0f).setDuration(150L).withEndAction(new PanelRevealTask(panel, closeButton, 1)).start();
                    return;
                }
                return;
            case 1:
                // Modes 1 to 4 give digits 6 to 9 (mode plus 5), modes 6 to 10 give 0 to 4 (mode
                // minus 6), and mode 11 or any other value gives 5; for example, mode 8 presses 2.
                panel.onDigitPressed(6);
                return;
            case 2:
                panel.onDigitPressed(7);
                return;
            case 3:
                panel.onDigitPressed(8);
                return;
            case 4:
                panel.onDigitPressed(9);
                return;
            case 5:
                // Scales the pressed view to 0.86 over 80 ms; PanelRevealTask mode 0 then restores
                // it and finishes the screen.
                ViewAnimations.animateScaleReturning(view, 0.86f, 0.86f, 80L).withEndAction(new PanelRevealTask(panel, view, 0)).start();
                return;
            case 6:
                panel.onDigitPressed(0);
                return;
            case 7:
                panel.onDigitPressed(1);
                return;
            case 8:
                panel.onDigitPressed(2);
                return;
            case 9:
                panel.onDigitPressed(3);
                return;
            case 10:
                panel.onDigitPressed(4);
                return;
            default:
                panel.onDigitPressed(5);
                return;
        }
    }
}
