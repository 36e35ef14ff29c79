// Stand-in for the app's string table. The table is not part of these sources and is not
// written here: this class holds no entries, and every index answers an empty string.
package app.text.strings;

/** The app's strings, read by index. */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    public static String get(int index) {
        return "";
    }
}
