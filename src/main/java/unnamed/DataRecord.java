/*
 * Carries four values read from a parcel. All fields are public and final, so a record never
 * changes after it is built.
 */
package unnamed;

/** A record read from a parcel: two numbers, a text and a long value. */
public final class DataRecord {
    public final int first;
    public final int second;
    public final String text;
    public final long value;

    public DataRecord(int first, int second, String text, long value) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.value = value;
    }
}
