/*
 * Builds string encryption from one CipherManager instance. It is wrapped once in a singleton
 * CipherProvider, which is exposed as both Decryptor<String> and Encryptor<String>. The stream
 * transformers for input and output are built on top of those two views.
 */
package app.di4

import app.crypto.CipherCodec
import app.crypto.CipherManager
import app.crypto.CipherProvider
import app.crypto.Decryptor
import app.crypto.DecryptingStreamTransformer
import app.crypto.EncryptingStreamTransformer
import app.crypto.Encryptor
import app.crypto.StreamTransformer
import dagger.Module
import dagger.Provides
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Singleton

@Module
class EncryptionModule {

    @Singleton
    @Provides
    fun provideEncrypter(): CipherManager = CipherManager.getInstance()

    /**
     * Unscoped, but it returns the singleton codec, so every Decryptor<String> is the same
     * CipherProvider.
     */
    @Provides
    fun provideStringCipherProvider(cipherProvider: CipherCodec<String, String>):
            Decryptor<String> = cipherProvider

    @Singleton
    @Provides
    fun provideStringCipher(encripter: CipherManager):
            CipherCodec<String, String> = CipherProvider(encripter)

    /**
     * Like the Decryptor binding, this returns the same singleton object, viewed as an Encryptor.
     */
    @Provides
    fun provideStringCipherOutput(cipherProvider: CipherCodec<String, String>):
            Encryptor<String> = cipherProvider

    @Singleton
    @Provides
    fun provideOutputStreamEncrypter(cipherProvider: Encryptor<String>):
            StreamTransformer<OutputStream, String> = EncryptingStreamTransformer(cipherProvider)


    /**
     * This input transformer is the one FileStreamLoader in DecoderModule receives.
     */
    @Singleton
    @Provides
    fun provideInputStreamDecrypter(cipherProvider: Decryptor<String>):
            StreamTransformer<InputStream, String> = DecryptingStreamTransformer(cipherProvider)
}
