/*
 * Reacts to a session spinner selection by relabelling or swapping two views, with the mode
 * telling which screen source belongs to. Mode 0 reads source as the spinner itself and rewrites
 * both labels. Modes 1, 2, 4, 5 and the default read the screen's sessionSpinner and show one view
 * while hiding the other. Mode 3 hands the views to the single digit bulk screen and plays a short
 * pulse. Because each branch casts source, the mode has to match source's class.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mmapps.bbazjanaajiiss.doublepanabulk;
import com.mmapps.bbazjanaajiiss.doublepanna;
import com.mmapps.bbazjanaajiiss.singledigitbulk;
import com.mmapps.bbazjanaajiiss.singlepanna;
import com.mmapps.bbazjanaajiiss.spdptp;
import com.mmapps.bbazjanaajiiss.spdptp2;

/** Switches the input fields shown when the Open/Close session selection changes. */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;

    public final KeyEvent.Callback source;

    public final TextView openView;

    public final TextView closeView;

    /**
     * Through this interface type, a Spinner (mode 0) and the screen classes (other modes) are
     * both accepted as source.
     */
    public SpinnerSelectionListener(KeyEvent.Callback source, TextView openView, TextView closeView, int mode) {
        this.mode = mode;
        this.source = source;
        this.openView = openView;
        this.closeView = closeView;
    }

    /**
     * The spinner also reports its initial selection after layout, so the views are set before any
     * user choice.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // For Open, openView gets the close panna label and closeView the open digit
                // label; any other item, not only Close, gives the other pair.
                if (((Spinner) source).getSelectedItem().toString().equals("Open")) {
                    openView.setText(Strings.format("Enter Close Panna"));
                    closeView.setText(Strings.format("Enter Open Digit"));
                    return;
                } else {
                    closeView.setText(Strings.format("Enter Close Digit"));
                    openView.setText(Strings.format("Enter Open Panna"));
                    return;
                }
            case 1:
                // The selected item is compared with equals directly, so this matches only when
                // the item is the String Open; anything else, including Close, shows openView and
                // hides closeView.
                if (((doublepanabulk) source).sessionSpinner.getSelectedItem().equals("Open")) {
                    openView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    closeView.setVisibility(View.GONE);
                    openView.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                if (((doublepanna) source).sessionSpinner.getSelectedItem().equals("Open")) {
                    openView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    closeView.setVisibility(View.GONE);
                    openView.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                singledigitbulk bulk = (singledigitbulk) source;
                bulk.applySessionSelection(openView, closeView);
                // The session row grows to 1.03 over 90 ms, and ActivityTaskRunnable 9 scales
                // it back after that.
                bulk.sessionSelectorView.animate().scaleX(1.03f).scaleY(1.03f).setDuration(90L).withEndAction(new ActivityTaskRunnable(9, this)).start();
                return;
            case 4:
                String singlePannaSession = ((singlepanna) source).sessionSpinner.getSelectedItem().toString();
                // Unlike modes 1 and 2, only Open and Close change visibility here; any other item
                // leaves both views as they were.
                if (singlePannaSession.equals("Open")) {
                    openView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    return;
                } else if (singlePannaSession.equals("Close")) {
                    closeView.setVisibility(View.GONE);
                    openView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case 5:
                String spDpTpSession = ((spdptp) source).sessionSpinner.getSelectedItem().toString();
                if (spDpTpSession.equals("Open")) {
                    openView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    return;
                } else if (spDpTpSession.equals("Close")) {
                    closeView.setVisibility(View.GONE);
                    openView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            default:
                String spDpTp2Session = ((spdptp2) source).sessionSpinner.getSelectedItem().toString();
                if (spDpTp2Session.equals("Open")) {
                    openView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    return;
                } else if (spDpTp2Session.equals("Close")) {
                    closeView.setVisibility(View.GONE);
                    openView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * An empty selection keeps the current labels and visibility.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
