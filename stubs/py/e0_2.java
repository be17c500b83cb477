// Stand-in for okhttp3.ResponseBody under its renamed name py.e0_2: an okhttp3.ResponseBody that reads
// the served body it wraps.
package py;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class e0_2 extends ResponseBody {

    public static e0_2 of(ResponseBody body) {
        return new e0_2() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return body.source();
            }
        };
    }
}
