package unnamed;

/** A role CompositeInterface takes on; it asks for nothing. */
public interface pi3 {
}
