package app.util.text.join;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextJoinerTest {

    /** The entry (empty while the table is absent) comes first, then the text, on sb itself. */
    @Test
    public void appendsEntryThenTextToTheGivenBuilder() {
        StringBuilder sb = new StringBuilder("Share: ");
        assertEquals("Share: in.example.app", TextJoiner.join(149, sb, "in.example.app"));
        assertEquals("Share: in.example.app", sb.toString());
    }
}
