package unnamed;

import java.io.File;
import java.io.IOException;

public final class FileDownloadCallback extends ContinuationCallback {
    public final kb2<File> continuation;
    public final File file;

    @SuppressWarnings("unchecked")
    public FileDownloadCallback(kb2<? super File> continuation, File file) {
        super(continuation);
        i82.e(continuation, "continuation");
        i82.e(file, "file");
        this.continuation = (kb2<File>) continuation;
        this.file = file;
    }

    // Writes the response body into the file, closing the sink and the response, then resumes with the file.
    @Override
    public void a(up3 call, qq3 response) throws IOException {
        i82.e(call, "call");
        i82.e(response, "response");
        File file;
        try {
            // The sink is handled on both paths before the response is. The continuation resumes
            // only if nothing here throws.
            ft3 sink = ot3.c(ot3.j(this.file, false, 1, null));
            try {
                rq3 body = response.a();
                // A missing body fails the download with IOException. The handlers below still
                // pass both the sink and the response to s62.a.
                if (body == null) {
                    throw new IOException("Body was " + body);
                }
                gt3 source = body.x();
                i82.d(source, "body.source()");
                sink.l(source);
            } catch (Throwable th) {
                // The pending throwable goes to s62.a with the sink and is then rethrown
                // unchanged.
                s62.a(sink, th);
                throw th;
            }
            s62.a(sink, null);
            file = this.file;
        } catch (Throwable th) {
            s62.a(response, th);
            throw th;
        }
        // This is reached only on success, so the file is handed on after both the sink and the
        // response have gone through s62.a.
        s62.a(response, null);
        kb2<File> continuation = this.continuation;
        b32.a companion = b32.h;
        b32.a(file);
        continuation.m(file);
    }
}
