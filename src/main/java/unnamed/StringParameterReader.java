/*
 * Single-method lookup of a string parameter by its key.
 */
package unnamed;

/** A client that can read a named string parameter. */
public interface StringParameterReader {
    String readParameter(String key);
}
