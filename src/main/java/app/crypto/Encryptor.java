/*
 * Produces an initialized encrypting Cipher from an input of type T; setup failures surface as the
 * four declared checked exceptions instead of a null result.
 */
package app.crypto;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public interface Encryptor<T>
{
    @NonNull
    Cipher encrypt( @NonNull T input ) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException;
}
