/*
 * Generic factory that turns an argument of type E into a non-null writer of type T.
 * Implementations may fail when the target cannot be opened or when the javax.crypto setup for the
 * writer cannot be built, as the declared exceptions show.
 */
package app.download;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface DocumentWriterFactory<T, E> {

    @NonNull
    T convert(@NonNull E arg) throws
        FileNotFoundException,
        NoSuchAlgorithmException,
        NoSuchPaddingException,
        InvalidAlgorithmParameterException,
        InvalidKeyException;
}
