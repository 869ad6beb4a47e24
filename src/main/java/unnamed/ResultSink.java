/*
 * Takes an action's result as an untyped object through one setter.
 */
package unnamed;

/** Takes the result of an action. */
public interface ResultSink {
    void setResult(Object result);
}
