package unnamed;

/** Told when a Play services client fails to connect (gms OnConnectionFailedListener); opaque here. */
public interface ConnectionFailedCallback {
}
