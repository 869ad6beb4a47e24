package unnamed;

/** An element that only marks a place; two never follow each other. */
public interface MarkerElement extends Element {
}
