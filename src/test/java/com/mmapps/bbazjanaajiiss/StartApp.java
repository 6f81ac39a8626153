/*
 * Prints which activity Splash starts after two seconds of main-looper time, with no assertions,
 * so it passes whatever screen opens, but it throws a NullPointerException if Splash started
 * nothing in that time.
 */
package com.mmapps.bbazjanaajiiss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its host does, and no more: launches Splash, lets its delay pass and prints
 * the screen it opened. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Splash opened " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
