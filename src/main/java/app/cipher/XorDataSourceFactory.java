/*
 * Wraps each new source from the upstream factory in an XorDataSource, so every request gets its
 * bytes inverted.
 */
package app.cipher;

import com.google.android.exoplayer2.upstream.DataSource;

public class XorDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory upstream;

    public XorDataSourceFactory(final DataSource.Factory upstream) {
        this.upstream = upstream;
    }

    @Override
    public DataSource createDataSource() {
        return new XorDataSource(upstream.createDataSource());
    }
}
