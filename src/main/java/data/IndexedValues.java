/*
 * load picks which StringTable array is read; valueAt must not run before load, because values
 * stays null until then.
 */
package data;

import app.ui.StringTable;

/** Gives the entries of one of StringTable's tables by index. */
public final class IndexedValues {
    private static String[] values;

    /** Table 0 is StringTable.primaryStrings, any other the secondaryStrings. */
    public static void load(int table) {
        values = table == 0 ? StringTable.primaryStrings : StringTable.secondaryStrings;
    }

    public static String valueAt(int i) {
        return values[i];
    }
}
