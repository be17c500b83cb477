/*
 * Produces an initialized decrypting Cipher from an input of type T; the path-based provider uses
 * the local file path to choose the AES mode.
 */
package app.crypto;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public interface Decryptor<T>
{
    Cipher decrypt( @NonNull T input ) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException;
}
