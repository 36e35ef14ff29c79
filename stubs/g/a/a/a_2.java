// Stand-in for the app's string table under its other name. The table is not part of these
// sources and is not written here: it hands on to ResourceStrings, which holds no entries.
package g.a.a;

import app.text.strings.ResourceStrings;

/** The app's strings, read by index. */
public final class a_2 {

    private a_2() {
    }

    public static String a(int index) {
        return ResourceStrings.get(index);
    }
}
