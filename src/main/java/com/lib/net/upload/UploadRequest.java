/*
 * Decorates an OkHttp request body so its bytes pass through a counting sink. Type and length come
 * from the wrapped body; writeTo streams it through a forwarding sink that reports the running
 * byte count to the UploadCallback.
 */
package com.lib.net.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports to the callback's onLoading how many bytes of it have been
 * written, as they are written.
 */
public class UploadRequest<T extends RequestBody> extends RequestBody {

    private final T body;
    private final UploadCallback<?> callback;

    public UploadRequest(T body, UploadCallback<?> callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write; a body that does not know its length gives -1 here, and that value
        // reaches onLoading unchanged.
        final long total = contentLength();
        // The counter lives in this anonymous sink, so it starts again at zero each time writeTo
        // runs.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // onLoading runs on the thread doing the write, after each chunk has reached the
                // underlying sink.
                callback.onLoading(total, written);
            }
        });
        body.writeTo(counting);
        // The flush pushes the last buffered bytes into the counting sink; without it the final
        // chunk would be neither counted nor sent.
        counting.flush();
    }
}
