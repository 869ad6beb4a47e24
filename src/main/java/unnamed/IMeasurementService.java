package unnamed;

/** The remote measurement service; opaque here. */
public interface IMeasurementService {
}
