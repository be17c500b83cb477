/*
 * Wraps another DataSource so a subclass can act on the data as it passes through. open records
 * the request's URI, opens upstream and keeps the length it reports, then calls the subclass's
 * onOpen hook. read hands upstream's bytes to transform, whose return value becomes the read
 * result, and close closes upstream.
 */
package app.cipher;

import android.net.Uri;

import androidx.annotation.CallSuper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

abstract class FilterDataSource implements DataSource {

    private final String TAG = FilterDataSource.class.getName();
    private final DataSource upstream;
    private Uri uri;
    private long contentLength;

    public FilterDataSource(final DataSource upstream) {
        this.upstream = upstream;
    }

    protected abstract void onOpen(DataSpec dataSpec);

    protected abstract int transform(byte[] data, int offset, int read);

    @Override
    public final Uri getUri() {
        return uri;
    }

    // Lengths of 2048 bytes or less are reported as empty.
    public long getLength() {
        // A content length of 2048 or less is reported as 0; C.LENGTH_UNSET, a length upstream
        // doesn't know, is reported as it is.
        return contentLength != C.LENGTH_UNSET && contentLength <= 2048 ? 0 : contentLength;
    }

    @Override
    public final long open(final DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        contentLength = upstream.open(dataSpec);
        // Runs only after upstream is open, so the hook can already read from it.
        onOpen(dataSpec);
        return contentLength;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        // An end-of-input result from upstream reaches transform as the read count too, so
        // transform has to pass a negative count through.
        final int read = upstream.read(buffer, offset, length);
        return transform(buffer, offset, read);
    }

    @CallSuper
    @Override
    public void close() throws IOException {
        upstream.close();
    }
}
