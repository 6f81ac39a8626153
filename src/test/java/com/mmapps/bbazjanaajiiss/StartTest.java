/*
 * Covers the first-run path. Splash opens LanguageActivity until the language_selected_once flag
 * is set, and Logins after that. Picking a language stores it and sets that flag. One test checks
 * StringTable identity and one checks the session spinner row in singledigitbulk. Robolectric
 * gives each test a fresh application, so the preference file starts empty in every test.
 */
package com.mmapps.bbazjanaajiiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ui.StringTable;

/** The start, the language choice, the string table and the session row's press. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The preference file these tests both write and assert on.
     */
    private final SharedPreferences languagePrefs = app.getSharedPreferences("app_language_pref", Context.MODE_PRIVATE);

    /**
     * Advancing the main looper two seconds lets the delayed start run; Splash must also be
     * finishing, and a null next intent would throw here.
     */
    private String screenAfterSplash() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensLanguageFirstThenLogins() {
        assertEquals(LanguageActivity.class.getName(), screenAfterSplash());
        // A new Splash is built after this, so apply() has landed before it is read.
        languagePrefs.edit().putBoolean("language_selected_once", true).apply();
        assertEquals(Logins.class.getName(), screenAfterSplash());
    }

    @Test
    public void choosingLanguageStoresItAndOpensLoginsOnlyTheFirstTime() {
        // Both passes share one preference file: the first finds the flag unset and starts Logins,
        // and the second finds it set by the first pass, so the activity only finishes.
        for (int time = 0; time < 2; time++) {
            LanguageActivity activity = Robolectric.setupActivity(LanguageActivity.class);
            // The ListView is expected as the content view's first child, and row 0 as English.
            ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            list.performItemClick(null, 0, 0);
            assertEquals("English", languagePrefs.getString("language", null));
            assertTrue(languagePrefs.getBoolean("language_selected_once", false));
            assertTrue(activity.isFinishing());
            if (time == 0) {
                assertEquals(Logins.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }

    @Test
    public void labelComesFromThePrimaryTable() {
        // assertSame needs the very same object, not an equal string.
        assertSame(StringTable.primaryStrings[0], StringTable.label);
    }

    @Test
    public void sessionRowComesBackToScaleOneAfterASelection() {
        singledigitbulk activity = Robolectric.setupActivity(singledigitbulk.class);
        Spinner spinner = activity.findViewById(R.id.sessionSpinner);
        spinner.setSelection(1);
        // One second of looper time lets the work posted after the selection finish; then
        // closeLabel is gone and scaleX is exactly 1 (delta 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.closeLabel).getVisibility());
        assertEquals(1f, activity.sessionSelectorView.getScaleX(), 0f);
    }
}
