package unnamed;

/** The mediation adapter set-up an ad is made with; opaque here. */
public interface AdRequestConfig {
}
