/*
 * Looks up a function key's display text by its name.
 */
package unnamed;

/** Texts shown on function keys, by name ("keylabel_to_symbol"...). */
public interface TextsTableProvider {
    String getText(String name);
}
