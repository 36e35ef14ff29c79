package app.util.text.join;

import app.text.strings.ResourceStrings;

/**
 * Builds a text from a string table entry and a value.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    /** Appends entry index, then s, to sb and returns the text it then holds. */
    public static String join(int index, StringBuilder sb, String s) {
        return sb.append(ResourceStrings.get(index)).append(s).toString();
    }
}
