package app.crypto;

import android.provider.Settings;
import android.util.Base64;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.app.App;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.cipher.AppPreferences;

import app.network.TokenProvider;

/**
 * Creates cryptographic ciphers.
 */
public final class CipherManager
{
    private static final byte[] emptyBytes = new byte[16];
    private byte[]  iv = emptyBytes;
    private String androidId;
    private static CipherManager instance;

    /**
     * Encrypts the value with DES and returns it Base64 encoded, or an empty string on failure.
     */
    @NonNull
    private String desEncode(String value)
    {
        try
        {
            String key = TokenProvider.decode( "" );

            DESKeySpec keySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] bytes = value.getBytes();
            byte[] stringBytes = new byte[cipher.getOutputSize(bytes.length)];
            int len = cipher.update( bytes, 0, bytes.length, stringBytes, 0 );
            cipher.doFinal( stringBytes, len );
            byte[] encode = Base64.encode( stringBytes, Base64.URL_SAFE | Base64.NO_WRAP );

            return new String( encode );
        }
        catch ( Exception e )
        {
            return "";
        }
    }

    /**
     * Creates a cryptographic Cipher for the specified AES algorithm and mode.
     *
     * @param type - Cipher transformation (e.g. AES/CBC/NoPadding)
     * @param mode - either [Cipher.ENCRYPT_MODE] or [Cipher.DECRYPT_MODE]
     * @return A configured and initialized Cipher for the specified mode and type.
     */
    @NonNull
    private Cipher createCipher( @NonNull  String type, @IntRange(from=1, to=4) int mode ) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {

        String aesKey = deriveAesKey();

        SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), "AES" );

        Cipher cipher = Cipher.getInstance(type);

        cipher.init( mode, keySpec, new IvParameterSpec( iv ) );

        return cipher;
    }

    public static CipherManager getInstance()
    {
        if( instance == null )
        {
            instance = new CipherManager();
        }

        return instance;
    }

    private String deriveAesKey()
    {
        try {
            android.content.ContentResolver r = App.p().getContentResolver();
            String id = "";
            id += android.provider.Settings.Secure.getString( r, android.provider.Settings.Secure.ANDROID_ID);
            return new UUID(id.hashCode(), 0L).toString().replaceAll( "-", "" ).substring( 0, 16 );

        } catch (Exception e) {
            // the key could not be derived from ANDROID_ID; fall back to the stored key
            return AppPreferences.getOrCreateChipKey(App.p());
        }
    }

    @NonNull
    public String getAndroidId() { return androidId; }

    /**
     * Creates a Cipher prepared for decryption for use with CBC encrypted media.
     *
     * @return A configured and initialized Cipher for the type of stream indicated.
     */
    @NonNull
    Cipher aesCbcDecryptCipher() throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        return createCipher( "AES/CBC/NoPadding", Cipher.DECRYPT_MODE );
    }

    /**
     * Creates a Cipher prepared for encryption for use with CBC encrypted media.
     *
     * @return A configured and initialized Cipher for the type of stream indicated.
     */
    @NonNull
    Cipher aesCbcEncryptCipher() throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        return createCipher( "AES/CBC/NoPadding", Cipher.ENCRYPT_MODE );
    }

    /**
     * Creates a Cipher prepared for decryption for use with CFB encrypted media.
     *
     * @return A configured and initialized Cipher for the type of stream indicated.
     */
    @NonNull
    Cipher aesCfbDecryptCipher() throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        return createCipher( "AES/CFB/NoPadding", Cipher.DECRYPT_MODE );
    }

    /**
     * Creates a Cipher prepared for encryption for use with CFB encrypted media.
     *
     * @return A configured and initialized Cipher for the type of stream indicated.
     */
    @NonNull
    Cipher aesCfbEncryptCipher() throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        return createCipher( "AES/CFB/NoPadding", Cipher.ENCRYPT_MODE );
    }

    private CipherManager()
    {
        this.androidId = desEncode( Settings.Secure.getString(App.p().getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
