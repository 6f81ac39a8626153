/*
 * Holds two four-entry string tables, built from int code arrays by decodeChars when the class is
 * first initialized, plus a label read from IndexedValues. Static initializers run in textual
 * order, so both arrays are decoded before the static block loads index 0 and reads label.
 */
package app.ui;

import data.IndexedValues;

public abstract class StringTable {
    /**
     * Each entry here shares its leading codes with the secondaryStrings entry at the same index,
     * and the two differ after that shared prefix.
     */
    public static final String[] primaryStrings = {decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 48, 36, 63, 50, 50, 54, 48, 60, 47, 41, 115, 46, 41, 50, 47, 56, 114, 60, 45, 52, 114}), decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 60, 47, 54, 52, 47, 47, 60, 51, 60, 46, 53, 50, 45, 115, 46, 41, 50, 47, 56, 114, 60, 45, 52, 114}), decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 46, 53, 60, 42, 47, 52, 36, 60, 46, 53, 56, 41, 53, 63, 60, 51, 57, 60, 47, 105, 104, 111, 110, 115, 46, 41, 50, 47, 56, 114, 60, 45, 52, 114}), decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 47, 60, 48, 40, 62, 49, 60, 46, 46, 52, 62, 46, 41, 50, 47, 56, 115, 50, 51, 49, 52, 51, 56, 114, 60, 45, 52, 114})};
    public static final String[] secondaryStrings = {decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 48, 36, 63, 50, 50, 54, 48, 60, 47, 41, 115, 46, 41, 50, 47, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45}), decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 60, 47, 54, 52, 47, 47, 60, 51, 60, 46, 53, 50, 45, 115, 46, 41, 50, 47, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45}), decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 46, 53, 60, 42, 47, 52, 36, 60, 46, 53, 56, 41, 53, 63, 60, 51, 57, 60, 47, 105, 104, 111, 110, 115, 46, 41, 50, 47, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45}), decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 51, 60, 51, 60, 55, 52, 46, 40, 45, 45, 50, 47, 41, 115, 47, 60, 48, 40, 62, 49, 60, 46, 46, 52, 62, 46, 41, 50, 47, 56, 115, 50, 51, 49, 52, 51, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45})};
    public static final String label;

    static {
        IndexedValues.load(0);
        // label is final and assigned only here, so it stays fixed for the life of the class.
        label = IndexedValues.valueAt(0);
        IndexedValues.valueAt(0);
    }

    /** Decodes a string stored as character codes XOR-ed with 0x5d. */
    public static String decodeChars(int[] iArr) {
        // The result has one char per int, so an empty array gives an empty string. XOR with the
        // same key twice returns the starting value, so encoding and decoding are the same step,
        // and the char cast keeps only the low 16 bits.
        char[] cArr = new char[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            cArr[i] = (char) (iArr[i] ^ 93);
        }
        return new String(cArr);
    }
}
