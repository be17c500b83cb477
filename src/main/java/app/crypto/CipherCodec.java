package app.crypto;

/**
 * Combines an {@link Encryptor} and a {@link Decryptor}.
 */
public interface CipherCodec<T,E> extends Encryptor<T>, Decryptor<E> {}
