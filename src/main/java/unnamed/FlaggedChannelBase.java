package unnamed;

public abstract class FlaggedChannelBase<T> extends SymbolMatcher<T> {

	/**
	 * Only forwards the buffered flag to the SymbolMatcher constructor.
	 */
	public FlaggedChannelBase(boolean buffered)
  {
    super(buffered);
  }
}
