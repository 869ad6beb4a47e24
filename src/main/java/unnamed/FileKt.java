/*
 * Opens a new FileOutputStream on the file, replacing any existing contents, after a null check on
 * the receiver.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FileKt {
    public static final FileOutputStream openOutputStream(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "$this$fos");
        return new FileOutputStream(file);
    }
}
