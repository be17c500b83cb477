package app.cipher;

import com.google.android.exoplayer2.upstream.DataSource;

import java.security.GeneralSecurityException;

import app.crypto.Decryptor;

/**
 * Wraps each upstream source with decryption through a cipher for the file set last.
 */
public class CipherDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory upstream;
    /**
     * May be null until setCipher is called; each created source gets its own Cipher object for
     * the file, as a cipher keeps the state of the stream it decrypts.
     */
    private Decryptor<String> cipher;
    private String filePath;

    public CipherDataSourceFactory(final DataSource.Factory upstream) {
        this.upstream = upstream;
    }

    public void setCipher(final Decryptor<String> cipher, final String filePath) {
        this.cipher = cipher;
        this.filePath = filePath;
    }

    @Override
    public DataSource createDataSource() {
        try {
            return new CipherDataSource(upstream.createDataSource(), cipher.decrypt(filePath));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
