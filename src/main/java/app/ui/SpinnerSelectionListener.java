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
    /**
     * Selects the screen type: 0 a plain Spinner, then 1 doublepanabulk, 2 doublepanna, 3
     * singledigitbulk, 4 singlepanna, 5 spdptp, and otherwise spdptp2. If source is not of that
     * type, the cast throws ClassCastException.
     */
    public final int mode;

    public final KeyEvent.Callback source;

    public final TextView openView;

    public final TextView closeView;

    public SpinnerSelectionListener(KeyEvent.Callback callback, TextView textView, TextView textView2, int i) {
        this.mode = i;
        this.source = callback;
        this.openView = textView;
        this.closeView = textView2;
    }

    private final void ignoreSessionHintSelection(AdapterView adapterView) {

    }

    private final void ignoreDoublePanaBulkSelection(AdapterView adapterView) {

    }

    private final void ignoreDoublePannaSelection(AdapterView adapterView) {

    }

    private final void ignoreSingleDigitBulkSelection(AdapterView adapterView) {

    }

    private final void ignoreSinglePannaSelection(AdapterView adapterView) {

    }

    private final void ignoreSpDpTpSelection(AdapterView adapterView) {

    }

    private final void ignoreSpDpTp2Selection(AdapterView adapterView) {

    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        KeyEvent.Callback callback = this.source;
        TextView textView = this.openView;
        TextView textView2 = this.closeView;
        switch (mode) {
            case 0:
                // Mode 0 only changes the labels. Any choice other than "Open" gets the Close
                // digit and Open panna texts.
                if (((Spinner) callback).getSelectedItem().toString().equals("Open")) {
                    textView.setText(Strings.format("Enter Close Panna"));
                    textView2.setText(Strings.format("Enter Open Digit"));
                    return;
                } else {
                    textView2.setText(Strings.format("Enter Close Digit"));
                    textView.setText(Strings.format("Enter Open Panna"));
                    return;
                }
            case 1:
                // On "Open" the first view is hidden and the second shown; any other item,
                // including a non-String one, does the reverse.
                if (((doublepanabulk) callback).sessionSpinner.getSelectedItem().equals("Open")) {
                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    textView2.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                if (((doublepanna) callback).sessionSpinner.getSelectedItem().equals("Open")) {
                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    textView2.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                singledigitbulk singledigitbulkVar = (singledigitbulk) callback;
                singledigitbulkVar.applySessionSelection(textView, textView2);
                // The session row grows to 1.03 over 90 ms, and ActivityTaskRunnable 9 scales
                // it back after that.
                singledigitbulkVar.sessionSelectorView.animate().scaleX(1.03f).scaleY(1.03f).setDuration(90L).withEndAction(new ActivityTaskRunnable(9, this)).start();
                return;
            case 4:
                // Modes 4 to 6 compare the item's text. Values other than Open and Close change
                // nothing, so the last visibility stays.
                String obj = ((singlepanna) callback).sessionSpinner.getSelectedItem().toString();
                if (obj.equals("Open")) {
                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.VISIBLE);
                    return;
                } else if (obj.equals("Close")) {
                    textView2.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case 5:
                String obj2 = ((spdptp) callback).sessionSpinner.getSelectedItem().toString();
                if (obj2.equals("Open")) {
                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.VISIBLE);
                    return;
                } else if (obj2.equals("Close")) {
                    textView2.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            default:
                String obj3 = ((spdptp2) callback).sessionSpinner.getSelectedItem().toString();
                if (obj3.equals("Open")) {
                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.VISIBLE);
                    return;
                } else if (obj3.equals("Close")) {
                    textView2.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (mode) {
        }
    }
}
