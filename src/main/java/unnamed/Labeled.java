package unnamed;

/**
 * Interface for an object that has an associated String label.
 */
public interface Labeled extends Identifiable, Printable, Describable {
    /**
     * Gets the label.
     * @return The label.
     */
    String getLabel();
}
