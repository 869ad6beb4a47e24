package unnamed;

/** What a remote call reports back; opaque here. */
public interface CallResult {
}
