/*
 * The private constructor keeps other classes from creating instances.
 */
package unnamed;

/** Marks the constructor the list field schemas share. */
public final class SchemaConstructorMarker {
    private SchemaConstructorMarker() {
    }
}
