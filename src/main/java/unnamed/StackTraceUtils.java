/*
 * Scans a stack trace from the top for the first frame whose class lies in a given package.
 */
package unnamed;

/** Finds which of the app's classes made a call. */
public final class StackTraceUtils {
    private StackTraceUtils() {
    }

    /** The class of the first frame inside the package, or null when none is. */
    public static String findCallerClassName(StackTraceElement[] trace, String packageName) {
        if (packageName == null) {
            return null;
        }
        for (StackTraceElement element : trace) {
            String className = element.getClassName();
            // The trailing dot keeps package a.b from matching class a.bc.X; a null package or an
            // empty trace gives null.
            if (className.startsWith(packageName + ".")) {
                return className;
            }
        }
        return null;
    }
}
