// Stand-in for okhttp3.RequestBody under its renamed name py.c0_2: an okhttp3.RequestBody itself.
package py;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public abstract class c0_2 extends RequestBody {

    public static c0_2 create(x_2 contentType, ByteString content) {
        RequestBody body = RequestBody.create(content, contentType == null ? null : contentType.mediaType);
        return new c0_2() {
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
                body.writeTo(sink);
            }
        };
    }
}
