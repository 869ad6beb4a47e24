/*
 * Anything that can report which page-keyboard key was pressed, by its code.
 */
package unnamed;

/** Where a key was pressed: the code of the page-keyboard key (12120 and up for syllabary pages). */
public interface KeyContext {
    int code();
}
