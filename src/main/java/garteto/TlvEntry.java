/*
 * A fixed pair of a tag and its value, set once when the entry is made.
 */
package garteto;

/** One tag-length-value item of a reader reply: its tag and its value, both as upper-case hex. */
public final class TlvEntry {
    public final String tag;
    public final String value;

    public TlvEntry(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }
}
