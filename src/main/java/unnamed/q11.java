package unnamed;

/** Marks the constructor the list field schemas share. */
public final class q11 {
    private q11() {
    }
}
