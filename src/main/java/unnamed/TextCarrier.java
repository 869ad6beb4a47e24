/*
 * A single accessor for whatever text an implementer holds.
 */
package unnamed;

/** Something that holds text. */
public interface TextCarrier {
    CharSequence getText();
}
