/*
 * Supplies a CipherManager from EncryptionModule's provideEncrypter. That method takes no inputs,
 * so the factory holds only the module instance.
 */
package app.di4;

import app.crypto.CipherManager;
import ok.Factory;
import dagger.internal.Preconditions;

public final class CodecFactory implements Factory<CipherManager> {

    public CodecFactory(EncryptionModule instance) {
        this.instance = instance;
    }


    private final EncryptionModule instance;



    @Override
    public CipherManager get() {
        return provideCipherManager(instance);
    }

    public static CodecFactory create(EncryptionModule instance) {
        return new CodecFactory(instance);
    }


    public static CipherManager provideCipherManager(EncryptionModule instance) {
        // A null from provideEncrypter becomes a NullPointerException here. StringCodecFactory
        // takes this CipherManager as its input.
        return Preconditions.checkNotNullFromProvides(instance.provideEncrypter());
    }
}
