package unnamed;

/** A result still to come. */
public interface PendingResult<T> {
}
