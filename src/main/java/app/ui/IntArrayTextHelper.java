/*
 * A single static method that maps an int array to text without reading the array.
 */
package app.ui;

/**
 * The app's decoder for texts it hides as number arrays. It is deliberately left without a working
 * decoder: it returns an empty string for every array.
 */
public final class IntArrayTextHelper {
    public static String decode(int[] codes) {
        return "";
    }
}
