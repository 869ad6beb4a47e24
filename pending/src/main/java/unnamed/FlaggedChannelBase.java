package unnamed;

public abstract class FlaggedChannelBase<T> extends lk2<T> {

	/**
	 * Only forwards the buffered flag to the lk2 constructor.
	 */
	public FlaggedChannelBase(boolean buffered)
  {
    super(buffered);
  }
}
