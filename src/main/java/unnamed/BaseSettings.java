package unnamed;

/** Settings a view is drawn with. */
public interface BaseSettings {
}
