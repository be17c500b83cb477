/*
 * Turns a Decryptor of String into a StreamTransformer from InputStream to String through
 * EncryptionModule's provideInputStreamDecrypter. Its input is the type StringSinkFactory yields,
 * and FileStreamFactory takes its result. This links the string cipher chain to the file opener
 * chain.
 */
package app.di4;

import app.crypto.Decryptor;
import app.crypto.StreamTransformer;
import java.io.InputStream;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamDecoderFactory implements Factory<StreamTransformer<InputStream, String>> {

    public StreamDecoderFactory(EncryptionModule instance, Provider<Decryptor<String>> decrypter) {
        this.instance = instance;
        this.decrypter = decrypter;
    }


    private final EncryptionModule instance;

    private final Provider<Decryptor<String>> decrypter;


    @Override
    public StreamTransformer<InputStream, String> get() {
        return provideInputStreamDecrypter(instance, decrypter.get());
    }

    public static StreamDecoderFactory create(EncryptionModule instance, Provider<Decryptor<String>> decrypter) {
        return new StreamDecoderFactory(instance, decrypter);
    }


    public static StreamTransformer<InputStream, String> provideInputStreamDecrypter(EncryptionModule instance, Decryptor<String> hashDecoder) {
        // The Decryptor arrives as hashDecoder. A null transformer from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideInputStreamDecrypter(hashDecoder));
    }
}
