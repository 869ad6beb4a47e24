/*
 * Implements the suspend action by always throwing the given exception. rethrow casts through an
 * unchecked type parameter, so any throwable escapes without being declared.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThrowingAdapter<T> implements SuspendAction<T> {

	@Override
	public Object execute(FetchException thrownException, Continuation<? super T> continuation) {
		try {
			throw thrownException;
		} catch(Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * The RuntimeException return type is never produced; it only lets callers write throw
	 * rethrow(e).
	 */
	private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
		throw (E)t;
	}
}
