/*
 * Reads upstream data with every byte's bits inverted; since inverting twice restores a byte, the
 * same step also undoes such an inversion.
 */
package app.cipher;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public class XorDataSource extends FilterDataSource {

    private final String TAG3 = XorDataSource.class.getName();

    public XorDataSource(final DataSource upstream) {
        super(upstream);
    }

    @Override
    public void addTransferListener(final TransferListener transferListener) {}

    // Inverts every byte that was read.
    @Override
    public int transform(final byte[] data, final int offset, final int read) {
        // A negative count, as at end of input, skips the loop and is returned unchanged. For
        // example, 0x0F becomes 0xF0.
        for (int i = offset; i < offset + read; i++) {
            data[i] ^= 0xffffffff;
        }
        return read;
    }

    @Override
    protected void onOpen(final DataSpec spec) {}
}
