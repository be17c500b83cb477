package app.crypto;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Interface for Transformers.
 * <p></p>
 * Simple, single-abstract-method wrapper for data transformation.
 *
 * @param <T> Type of object to transform
 * @param <E> Type of input provided for reference by the transformation
 */
public interface StreamTransformer<T, E> {

    /**
     * Transforms [stream] using information from [reference]
     *
     * @return A stream associated with the provided {@code reference}
     */
    @NonNull T transform( @NonNull T stream, @NonNull E reference ) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException;
}
