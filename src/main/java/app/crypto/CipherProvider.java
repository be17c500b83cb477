package app.crypto;

import androidx.annotation.NonNull;

import app.cipher.MediaFileTypes;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

/**
 * Factory class for [Cipher] prepared for local use.
 */
public class CipherProvider implements CipherCodec<String, String>
{
    private final CipherManager cipherFactory;

    public CipherProvider( CipherManager cipherFactory )
    {
        this.cipherFactory = cipherFactory;
    }

    /**
     * Creates a new cipher for decryption of an input stream associated with the {@code localPath}.
     * @param localPath The path used to determine if the file is in ZAES format or not
     * @return A decrypting cipher configured to decrypt the specified type of data.
     */
    @Override
    public Cipher decrypt(@NonNull String localPath) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, javax.crypto.NoSuchPaddingException, InvalidKeyException
    {
        if( MediaFileTypes.isZaesPath( localPath ) )
        {
            return cipherFactory.aesCfbDecryptCipher();
        }
        else
        {
            return cipherFactory.aesCbcDecryptCipher();
        }
    }

    /**
     * Creates a new cipher for encryption of an input stream associated with the provided {@code localPath}.
     * @param localPath The path used to determine if the file is in ZAES format or not
     * @return An encrypting cipher configured to encrypt the specified type of data.
     */
    @NonNull
    @Override
    public Cipher encrypt(@NonNull String localPath) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, javax.crypto.NoSuchPaddingException, InvalidKeyException
    {
        if( MediaFileTypes.isZaesPath( localPath) )
        {
            return cipherFactory.aesCfbEncryptCipher();
        }
        else
        {
            return cipherFactory.aesCbcEncryptCipher();
        }
    }
}
