/*
 * Drives the deposit activity PointView under Robolectric and checks what each press leaves
 * behind: a toast, a MediaStore insert or a started intent. setUp seeds the merchant UPI id and
 * both phone numbers through AppValues before the activity is set up, so every test sees the same
 * values. Tests press views through click, and install fakes an installed app so the branches that
 * depend on installed packages can be chosen.
 */
package com.mmapps.bbazjanaajiiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import app.ui.AppValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The deposit screen's screenshot, UPI app, pay and WhatsApp views. */
@RunWith(RobolectricTestRunner.class)
public class PointViewTest {
    /**
     * Fully set up (created, resumed and visible), so its views have been laid out; the not-ready
     * screenshot case builds its own activity instead.
     */
    private PointView screen;

    @Before
    public void setUp() {
        AppValues.put(RuntimeEnvironment.getApplication(), "upi", "merchant@upi");
        // The WhatsApp test expects this number back as +919000000001, with a 91 prefix before the
        // stored digits.
        AppValues.put(RuntimeEnvironment.getApplication(), "whatsapp", "9000000001");
        AppValues.put(RuntimeEnvironment.getApplication(), "usercall", "9111111111");
        screen = Robolectric.setupActivity(PointView.class);
    }

    /**
     * getNextStartedActivity pops the next queued intent, so a null result means this press
     * started nothing.
     */
    private Intent click(int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Registers both the package and a MAIN/LAUNCHER activity named package + ".Main", so code
     * that looks up either the package or its launch intent finds it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(screen.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void screenshotSavesAPngUnderPicturesOnceLaidOut() {
        // Only create() runs here, so the activity is never made visible and its views have no
        // size yet, which gives the not-ready toast.
        PointView notLaidOut = Robolectric.buildActivity(PointView.class).create().get();
        notLaidOut.findViewById(R.id.screenshot).performClick();
        assertEquals("Screen is not ready yet", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.screenshot).performClick();
        assertEquals("Screenshot saved to Pictures", ShadowToast.getTextOfLatestToast());
        // The first insert is the image row; its name must be "Screenshot_", eight digits, "_",
        // six digits and ".png".
        ContentValues saved = shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Screenshot_\\d{8}_\\d{6}\\.png"));
    }

    @Test
    public void upiAppViewsOpenAnInstalledAppOrSayItIsMissing() {
        install("net.one97.paytm");
        assertEquals("net.one97.paytm", click(R.id.paytm).getComponent().getPackageName());
        // Only Paytm is installed, so the PhonePe press starts nothing and toasts instead.
        assertNull(click(R.id.phonePe));
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payOpensTheChooserOverTheUpiUriAndShowsTheAnswer() {
        assertNull(click(R.id.pay));
        assertEquals("Enter an amount", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.amountField)).setText("250");
        Intent chooser = click(R.id.pay);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent under EXTRA_INTENT; its URI carries pa = the seeded id
        // and am = the typed "250".
        Uri upi = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("upi", upi.getScheme());
        assertEquals("merchant@upi", upi.getQueryParameter("pa"));
        assertEquals("250", upi.getQueryParameter("am"));

        // receiveResult answers the chooser's request; the Status value inside the "response"
        // extra decides the toast: SUCCESS gives success, FAILURE gives failure.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=SUCCESS"));
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "Status=FAILURE"));
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppViewSendsTheAmountAndNumberPreferringWhatsApp() {
        ((EditText) screen.findViewById(R.id.amountField)).setText("250");
        Intent anyApp = click(R.id.whatsapp);
        // With neither WhatsApp package installed, the intent names no package, so any app may
        // open the link.
        assertNull(anyApp.getPackage());
        Uri message = anyApp.getData();
        assertTrue(message.getEncodedQuery().startsWith("phone=+919000000001&"));
        assertEquals("Hello, I Deposit 250\n My Number is 9111111111", message.getQueryParameter("text"));
        // The business app alone is targeted, and once both are installed, com.whatsapp wins.
        install("com.whatsapp.w4b");
        assertEquals("com.whatsapp.w4b", click(R.id.whatsapp).getPackage());
        install("com.whatsapp");
        assertEquals("com.whatsapp", click(R.id.whatsapp).getPackage());
    }
}
