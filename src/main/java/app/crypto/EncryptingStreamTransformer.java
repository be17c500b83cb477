package app.crypto;

import androidx.annotation.NonNull;

import app.cipher.MediaFileTypes;

import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;

public class EncryptingStreamTransformer implements StreamTransformer<OutputStream, String>
{
    private final Encryptor<String> encryptor;

    public EncryptingStreamTransformer( Encryptor<String> encryptor )
    {
        this.encryptor = encryptor;
    }

    /**
     * Encrypts [stream] if [filePath] is in an encrypted format.
     *
     * @param stream - Output stream to encrypt
     * @param filePath - Provides information on the type of data residing in the stream (encrypted or not)
     * @return Encrypted stream
     */
    @Override
    @NonNull public OutputStream transform( @NonNull OutputStream stream, @NonNull String filePath ) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException {
        if( MediaFileTypes.isEncryptedFormat( filePath ) )
        {
            return new CipherOutputStream( stream, encryptor.encrypt( filePath ) );
        }
        return stream;
    }
}
