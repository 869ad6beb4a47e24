/*
 * Gives raw field access by offset through the JDK's Unsafe instance, which is fetched once when
 * the class loads.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes object fields by offset, as the protobuf runtime does. */
public final class UnsafeUtil {
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeUtil() {
    }

    /**
     * The offset must be a field offset of the target's class obtained from Unsafe.
     */
    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // The field is static, so it is read with a null receiver; a reflective failure
            // surfaces as an IllegalStateException during class initialization.
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
