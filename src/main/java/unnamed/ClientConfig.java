package unnamed;

/** The settings a Play services client is built with (gms ClientSettings); opaque here. */
public interface ClientConfig {
}
