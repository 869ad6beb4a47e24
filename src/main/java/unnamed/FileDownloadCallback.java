package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class FileDownloadCallback extends ContinuationCallback {
    public final CancellableContinuation<File> continuation;
    public final File file;

    @SuppressWarnings("unchecked")
    public FileDownloadCallback(CancellableContinuation<? super File> continuation, File file) {
        super(continuation);
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        Intrinsics.checkNotNullParameter(file, "file");
        this.continuation = (CancellableContinuation<File>) continuation;
        this.file = file;
    }

    // Writes the response body into the file, closing the sink and the response, then resumes with the file.
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        File file;
        try {
            // The sink is handled on both paths before the response is. The continuation resumes
            // only if nothing here throws.
            BufferedSink sink = Okio.buffer(Okio.sink(this.file, false));
            try {
                ResponseBody body = response.body();
                // A missing body fails the download with IOException. The handlers below still
                // pass both the sink and the response to closeFinally.
                if (body == null) {
                    throw new IOException("Body was " + body);
                }
                BufferedSource source = body.source();
                Intrinsics.checkNotNullExpressionValue(source, "body.source()");
                sink.writeAll(source);
            } catch (Throwable th) {
                // The pending throwable goes to closeFinally with the sink and is then rethrown
                // unchanged.
                CloseableKt.closeFinally(sink, th);
                throw th;
            }
            CloseableKt.closeFinally(sink, null);
            file = this.file;
        } catch (Throwable th) {
            CloseableKt.closeFinally(response, th);
            throw th;
        }
        // This is reached only on success, so the file is handed on after both the sink and the
        // response have gone through closeFinally.
        CloseableKt.closeFinally(response, null);
        this.continuation.resumeWith(file);
    }
}
