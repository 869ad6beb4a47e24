package unnamed;

/** What decorates a keyboard's input view; the system keyboard service is its own. */
public interface AdController {
}
