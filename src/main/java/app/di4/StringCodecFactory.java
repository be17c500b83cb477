/*
 * Wraps a CipherManager in a CipherCodec of String to String through EncryptionModule's
 * provideStringCipher. CodecFactory yields the CipherManager and StringSinkFactory takes the
 * codec, making this the second step of the cipher chain.
 */
package app.di4;

import app.crypto.CipherCodec;
import app.crypto.CipherManager;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StringCodecFactory implements Factory<CipherCodec<String, String>> {

    public StringCodecFactory(EncryptionModule instance, Provider<CipherManager> encrypter) {
        this.instance = instance;
        this.encrypter = encrypter;
    }


    private final EncryptionModule instance;

    private final Provider<CipherManager> encrypter;


    @Override
    public CipherCodec<String, String> get() {
        return provideHashEncoder(instance, encrypter.get());
    }

    public static StringCodecFactory create(EncryptionModule instance, Provider<CipherManager> encrypter) {
        return new StringCodecFactory(instance, encrypter);
    }


    public static CipherCodec<String, String> provideHashEncoder(EncryptionModule instance, CipherManager encrypter) {
        // The static method is named provideHashEncoder but calls provideStringCipher. A null
        // codec throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideStringCipher(encrypter));
    }
}
