package app.cipher;

import com.google.android.exoplayer2.upstream.DataSource;

import javax.crypto.Cipher;

/**
 * Wraps each upstream source with decryption through the cipher set last.
 */
public class CipherDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory upstream;
    /**
     * May be null until setCipher is called; every created source shares this one Cipher object.
     */
    private Cipher cipher;

    public CipherDataSourceFactory(final DataSource.Factory upstream) {
        this.upstream = upstream;
    }

    public void setCipher(final Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public DataSource createDataSource() {
        return new CipherDataSource(upstream.createDataSource(), cipher);
    }
}
