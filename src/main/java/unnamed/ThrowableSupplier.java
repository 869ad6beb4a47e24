/*
 * Supplies, through get, an exception whose type is itself a supplier of that same type.
 */
package unnamed;

public interface ThrowableSupplier<E extends Throwable & ThrowableSupplier<E>> {

	E get();
}
