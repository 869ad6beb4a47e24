package unnamed;

/** What asked for an impression-URL update; opaque here. */
public interface ImpressionUrlsRequester {
}
