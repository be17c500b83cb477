package app.crypto;

import androidx.annotation.NonNull;

import app.cipher.MediaFileTypes;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;

/**
 * Decrypts provided input streams.
 */
public class DecryptingStreamTransformer implements StreamTransformer<InputStream, String> {

    private final Decryptor<String> decryptor;

    public DecryptingStreamTransformer( Decryptor<String> decryptor )
    {
        this.decryptor = decryptor;
    }
    /**
     * Decrypts [stream] if [filePath] is in an encrypted format.
     *
     * @param stream - Input stream to decrypt
     * @param filePath - Provides information on the type of data residing in the stream (encrypted or not)
     *
     * @return Decrypted stream
     */
    @Override
    @NonNull public InputStream transform( @NonNull InputStream stream, @NonNull String filePath ) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException {
        if( MediaFileTypes.isEncryptedFormat( filePath ) )
        {
            return new CipherInputStream( stream, decryptor.decrypt( filePath ) );
        }
        return stream;
    }
}
