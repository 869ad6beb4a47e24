package unnamed;

/** The schema the lite runtime makes messages with. */
public final class p21 implements q21 {
}
