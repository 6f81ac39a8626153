/*
 * Pass-through text helpers: both methods return their argument unchanged, including null.
 */
package app.ui;

/**
 * Texts in the app's language. Only English texts ship, so each text comes back as given.
 */
public final class Strings {
    public static String localize(String text) {
        return text;
    }

    public static String format(String text) {
        return text;
    }
}
