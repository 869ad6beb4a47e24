package unnamed;

/**
 * Class to hold constants for resources.
 */
public final class ResourceConstants {
	static {
		// A blank static final field, so it is assigned exactly once here.
		contentLayoutId = 2131034142;
	}

	public static final int contentLayoutId;
}
