package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts a token with an AES key kept in the Android key store; the key is made on first use.
 */
public final class TokenCipher {
  private static final String KEY_STORE = "AndroidKeyStore";
  private static final String KEY_ALIAS = "odt_key";
  private static final String TRANSFORMATION = "AES/GCM/NoPadding";

  /**
   * Returns the Base64 IV and the Base64 encrypted token, in that order.
   */
  public Pair<String, String> encrypt(String token) throws IOException, GeneralSecurityException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.ENCRYPT_MODE, getKey());
    byte[] encrypted = cipher.doFinal(token.getBytes(StandardCharsets.UTF_8));
    return Pair.create(Base64.encodeToString(cipher.getIV(), 0), Base64.encodeToString(encrypted, 0));
  }

  public String decrypt(String encryptedToken, byte[] iv) throws IOException, GeneralSecurityException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
    return new String(cipher.doFinal(Base64.decode(encryptedToken, 0)), StandardCharsets.UTF_8);
  }

  private SecretKey getKey() throws IOException, GeneralSecurityException {
    KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
    keyStore.load(null);
    if (keyStore.containsAlias(KEY_ALIAS)) {
      return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
    }
    KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
    generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .build());
    return generator.generateKey();
  }
}
