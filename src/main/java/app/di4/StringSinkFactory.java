/*
 * Turns a CipherCodec of String to String into a Decryptor of String through EncryptionModule's
 * provideStringCipherProvider. It takes the type StringCodecFactory yields, and
 * StreamDecoderFactory takes its Decryptor, continuing the chain from CipherManager to stream
 * transformer.
 */
package app.di4;

import app.crypto.CipherCodec;
import app.crypto.Decryptor;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StringSinkFactory implements Factory<Decryptor<String>> {

    public StringSinkFactory(EncryptionModule instance, Provider<CipherCodec<String, String>> encoder) {
        this.instance = instance;
        this.encoder = encoder;
    }


    private final EncryptionModule instance;

    private final Provider<CipherCodec<String, String>> encoder;


    @Override
    public Decryptor<String> get() {
        return provideStringCipherProvider(instance, encoder.get());
    }

    public static StringSinkFactory create(EncryptionModule instance, Provider<CipherCodec<String, String>> encoder) {
        return new StringSinkFactory(instance, encoder);
    }


    public static Decryptor<String> provideStringCipherProvider(EncryptionModule instance, CipherCodec<String, String> hashDecoder) {
        // The codec arrives as hashDecoder. A null Decryptor throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideStringCipherProvider(hashDecoder));
    }
}
