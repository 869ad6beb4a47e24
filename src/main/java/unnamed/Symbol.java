package unnamed;

/** A symbol a SymbolConverter converts. */
public interface Symbol {
}
