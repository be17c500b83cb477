/*
 * Stores one token, encrypted, in the preferences file odt_storage under the key odt, as a JSON
 * array of two strings: the Base64 IV and the encrypted token. saveToken encrypts through
 * TokenCipher and writes that array, and loadToken reads it back, decodes the IV and decrypts.
 * Both methods catch every exception and report it with a load or a store error code, so failures
 * never reach callers. A failed save writes nothing and leaves the earlier value, and a failed
 * load returns an empty string.
 */
package app.storage.encrypted;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

import app.crypto.TokenCipher;
import app.error3.ErrorInfo;
import app.report.EncryptionError;
import app.report.ErrorCategory;
import app.report.ErrorReporter;

public final class EncryptedTokenStorage {
  public final SharedPreferences preferences;

  public final TokenCipher cipher;

  public EncryptedTokenStorage(Context appContext) {
    String storageName = "odt_storage";
    // Mode 0 is Context.MODE_PRIVATE, so the file is open only to this app.
    this.preferences = appContext.getSharedPreferences(storageName, 0);
    this.cipher = new TokenCipher();
  }

  public final String loadToken() {
    String json = this.preferences.getString("odt", null);
    // A missing or empty stored value skips decryption and falls through to the empty-string
    // result.
    if (!TextUtils.isEmpty(json))
      try {
        JSONArray array = new JSONArray(json);
        // Index 0 must hold the IV and index 1 the ciphertext, matching the order in which
        // saveToken puts them.
        String encodedIv = array.getString(0);
        String encryptedToken = array.getString(1);
        // Only the IV is Base64 decoded here, with flags 0 (Base64.DEFAULT); the ciphertext string
        // goes to decrypt as stored.
        byte[] iv = Base64.decode(encodedIv, 0);
        return this.cipher.decrypt(encryptedToken, iv);
      } catch (IOException e) {
        // Every catch branch below reports the same category and FAILED_EXTRACT_ENCRYPTED_DATA, so
        // a malformed JSON value and a cipher failure show up the same way.
        ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_EXTRACT_ENCRYPTED_DATA));
      } catch (JSONException e) {
        ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_EXTRACT_ENCRYPTED_DATA));
      } catch (InvalidAlgorithmParameterException e) {
        ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_EXTRACT_ENCRYPTED_DATA));
      } catch (NoSuchAlgorithmException e) {
        ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_EXTRACT_ENCRYPTED_DATA));
      } catch (NoSuchPaddingException e) {
        ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_EXTRACT_ENCRYPTED_DATA));
      } catch (InvalidKeyException e) {
        ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_EXTRACT_ENCRYPTED_DATA));
      } catch (Exception e) {
        ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_EXTRACT_ENCRYPTED_DATA));
     }
    // Reached both when nothing is stored and when any step failed, so the result alone cannot
    // tell a missing token from an unreadable one.
    return "";
  }

  public final void saveToken(String token) {
    try {
      Pair encrypted = this.cipher.encrypt(token);
      JSONArray jsonArray = new JSONArray();
      // loadToken treats index 0 as the Base64 IV and index 1 as the ciphertext, so the pair from
      // encrypt must come in that order.
      jsonArray.put(encrypted.first).put(encrypted.second);
      // apply writes in the background and reports no disk error, so the catches below only see
      // failures from encryption or from building the JSON.
      this.preferences.edit().putString("odt", jsonArray.toString()).apply();
    } catch (IOException e) {
      ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_STORE_ENCRYPTED_DATA));
    } catch (InvalidAlgorithmParameterException e) {
      ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_STORE_ENCRYPTED_DATA));
    } catch (NoSuchAlgorithmException e) {
      ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_STORE_ENCRYPTED_DATA));
    } catch (NoSuchPaddingException e) {
      ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_STORE_ENCRYPTED_DATA));
    } catch (InvalidKeyException e) {
      ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_STORE_ENCRYPTED_DATA));
    } catch (Exception e) {
      ErrorReporter.report(ErrorCategory.ENCRYPTION_EXCEPTION, ErrorInfo.buildParams(e, EncryptionError.FAILED_STORE_ENCRYPTED_DATA));
    }
  }
}
