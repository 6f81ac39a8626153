/*
 * Drives the game screens under Robolectric, moving the paused main looper forward with idle so
 * that timed posts run in a known order. Each test sets up one or more screens, acts through their
 * views or public fields, and checks texts, visibility, scale, the image matrix, toasts and
 * finishing.
 */
package com.mmapps.bbazjanaajiiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The coin challenge, the chart and timetable rings, the zoomable image and the bet screens. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    /**
     * Advances the main looper clock by millis and runs every task due by then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void challengeCountsDownFlipsAndShowsTheResultDialog() {
        ChallengeGameActivity game = Robolectric.setupActivity(ChallengeGameActivity.class);
        game.actionButton.performClick();
        // Lets the first countdown step show after the round starts.
        idle(10);
        assertEquals("3", game.countdownText.getText().toString());
        // Each further second lowers the countdown by one.
        idle(1000);
        assertEquals("2", game.countdownText.getText().toString());
        idle(1000);
        assertEquals("1", game.countdownText.getText().toString());
        // Robolectric ends the flip's animations at once: the result follows step 3 directly.
        idle(1000);
        String side = game.countdownText.getText().toString();
        assertTrue(side, side.equals("HEADS") || side.equals("TAILS"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(side, ((TextView) dialog.findViewById(R.id.resultText)).getText().toString());

        // Play again closes the dialog and restarts at 3 at once, without any idling.
        dialog.findViewById(R.id.playAgainButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("3", game.countdownText.getText().toString());
        // 14 seconds is well past a full second round, so a new result dialog is showing.
        idle(14000);
        Dialog second = ShadowDialog.getLatestDialog();
        // Close both dismisses the dialog and finishes the game screen.
        second.findViewById(R.id.closeButton).performClick();
        assertFalse(second.isShowing());
        assertTrue(game.isFinishing());
    }

    /**
     * Returns the index of the one cell scaled above 1, or -1 if there is none; the inner assert
     * fails if two cells are scaled up.
     */
    private static int highlighted(GridLayout grid) {
        int highlighted = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getScaleX() > 1f) {
                assertEquals(-1, highlighted);
                highlighted = i;
            }
        }
        return highlighted;
    }

    @Test
    public void chartHighlightsOneCellAtATimeUntilTheRingHides() {
        // Only created, not started or resumed, so the queue holds just what onCreate posted.
        chartsss chart = Robolectric.buildActivity(chartsss.class).create().get();
        GridLayout grid = chart.findViewById(R.id.grid);
        for (int tick = 0; tick < 11; tick++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // 8 cells: the highlight wraps from the last back to the first.
            assertEquals(tick % 8, highlighted(grid));
            idle(129);
        }
        // 11 ticks of 129 ms plus these 200 ms make about 1619 ms, past the ring's 1500 ms.
        idle(200);
        assertEquals(View.GONE, chart.ring.getVisibility());
        int last = highlighted(grid);
        // With the ring gone, the highlight must stay where it was for a further second.
        idle(1000);
        assertEquals(last, highlighted(grid));

        Timetable timetable = Robolectric.setupActivity(Timetable.class);
        // Timetable's ring shows on open and hides once its 1500 ms post runs.
        assertEquals(View.VISIBLE, timetable.ring.getVisibility());
        idle(1500);
        assertEquals(View.GONE, timetable.ring.getVisibility());
    }

    @Test
    public void zoomableImageFitsItsImageAndAppliesTheZoom() {
        Activity host = Robolectric.setupActivity(Activity.class);
        ZoomableImageView view = new ZoomableImageView(host, null);
        // The image is set while the view has no size; the matrix is only expected once the view
        // sits in its 200 by 200 frame and the looper idles.
        view.setImageDrawable(new BitmapDrawable(null, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        host.setContentView(view, new ViewGroup.LayoutParams(200, 200));
        idle(100);
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Fit scale is min(200 / 100, 200 / 50) = 2, so the drawn height of 100 leaves (200 - 100)
        // / 2 = 50 above.
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(50f, values[Matrix.MTRANS_Y], 0.001f);
        view.zoom = 2f;
        // Setting zoom directly needs an explicit update; the scale doubles to 4 and the 400 px
        // wide image starts at (200 - 400) / 2 = -100.
        view.update();
        view.getImageMatrix().getValues(values);
        assertEquals(4f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(-100f, values[Matrix.MTRANS_X], 0.001f);
    }

    @Test
    public void sessionSpinnersSwapTheFieldsAndBackViewsClose() {
        // These five screens have open and close fields switched by their session spinner.
        Class<?>[] screens = {doublepanabulk.class, doublepanna.class, singlepanna.class, spdptp.class, spdptp2.class};
        for (Class<?> type : screens) {
            BetScreen screen = (BetScreen) Robolectric.setupActivity(type.asSubclass(BetScreen.class));
            View open = screen.findViewById(R.id.openField);
            View close = screen.findViewById(R.id.closeField);
            // Starts at position 1 so that the move to 0 is a real change, because selecting the
            // current position again would not call the listener.
            for (int position = 1; position >= 0; position--) {
                screen.sessionSpinner.setSelection(position);
                idle(100);
                // Position 0 shows only the close field, and position 1 only the open field.
                assertEquals(type + " " + position, position == 0 ? View.GONE : View.VISIBLE, open.getVisibility());
                assertEquals(position == 0 ? View.VISIBLE : View.GONE, close.getVisibility());
            }
        }
        // Screens whose back view must finish them within 200 ms.
        Class<?>[] withBack = {doublepanna.class, dpmotor.class, singledigit.class};
        for (Class<?> type : withBack) {
            BetScreen screen = Robolectric.setupActivity(type.asSubclass(BetScreen.class));
            screen.findViewById(R.id.back).performClick();
            idle(200);
            assertTrue(type.getName(), screen.isFinishing());
        }
    }

    @Test
    public void singleDigitBulkAddsPointsToBidsAndNudgesWithoutPoints() {
        singledigitbulk bulk = Robolectric.setupActivity(singledigitbulk.class);
        ViewGroup digits = bulk.findViewById(R.id.digits);
        // No points are entered yet, so the tap must only show the toast.
        digits.getChildAt(3).performClick();
        assertEquals("Enter points first", ShadowToast.getTextOfLatestToast());
        ((EditText) bulk.findViewById(R.id.pointsField)).setText("10");
        digits.getChildAt(3).performClick();
        digits.getChildAt(3).performClick();
        digits.getChildAt(7).performClick();
        idle(500);
        // Two taps of 10 on digit 3 and one on digit 7 give 20, 10 and a total of 30.
        assertEquals("3\n20", ((TextView) digits.getChildAt(3)).getText().toString());
        assertEquals("7\n10", ((TextView) digits.getChildAt(7)).getText().toString());
        assertEquals("Total: 30", ((TextView) bulk.findViewById(R.id.totalText)).getText().toString());
        // The press animation has ended and the button is back at full size.
        assertEquals(1f, digits.getChildAt(3).getScaleX(), 0f);

        View root = bulk.findViewById(R.id.root);
        int left = root.getPaddingLeft();
        // The status bar inset carries a left of 5, yet the left padding must stay as it was.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(5, 30, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), android.graphics.Insets.of(0, 0, 0, 40)).build());
        assertEquals(30, root.getPaddingTop());
        assertEquals(40, root.getPaddingBottom());
        assertEquals(left, root.getPaddingLeft());
    }

    @Test
    public void singlePanaBulkListsTheTwelveSinglePannasOfTheDigit() {
        singlepanabulk panel = Robolectric.setupActivity(singlepanabulk.class);
        for (int digit = 0; digit < 10; digit++) {
            // The pad keys are found by their digit tag.
            panel.getWindow().getDecorView().findViewWithTag(digit).performClick();
            assertEquals(View.GONE, panel.mainContent.getVisibility());
            assertEquals(View.VISIBLE, panel.resultOverlay.getVisibility());
            String[] pannas = ((TextView) panel.findViewById(R.id.resultText)).getText().toString().split(" +");
            assertEquals(12, pannas.length);
            for (String panna : pannas) {
                // Maps each printed character back to 1 to 10, with '0' becoming 10, so "190"
                // becomes 1, 9, 10.
                int a = (panna.charAt(0) - '0' + 9) % 10 + 1, b = (panna.charAt(1) - '0' + 9) % 10 + 1, c = (panna.charAt(2) - '0' + 9) % 10 + 1;
                assertTrue(panna, a < b && b < c && (a + b + c) % 10 == digit);
            }
            panel.findViewById(R.id.matkaResultCloseBtn).performClick();
            idle(500);
            assertEquals(View.GONE, panel.resultOverlay.getVisibility());
            assertEquals(View.VISIBLE, panel.mainContent.getVisibility());
        }
        // Back uses listener mode 5 and must finish the screen.
        panel.findViewById(R.id.back).performClick();
        idle(200);
        assertTrue(panel.isFinishing());
    }
}
