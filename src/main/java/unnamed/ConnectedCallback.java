package unnamed;

/** Told when a Play services client connects (gms ConnectionCallbacks); opaque here. */
public interface ConnectedCallback {
}
