/*
 * Turns an InputStream-to-String StreamTransformer into a DocumentWriterFactory of InputStream and
 * File through DecoderModule's provideEncryptedStreamOpener. StreamDecoderFactory produces the
 * transformer taken here, and FileThumbnailFactory takes this result to build a TrackDecoder.
 */
package app.di4;

import app.crypto.StreamTransformer;
import app.download.DocumentWriterFactory;
import java.io.File;
import java.io.InputStream;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FileStreamFactory implements Factory<DocumentWriterFactory<InputStream, File>> {

    public FileStreamFactory(DecoderModule instance, Provider<StreamTransformer<InputStream, String>> decoder) {
        this.instance = instance;
        this.decoder = decoder;
    }


    private final DecoderModule instance;

    private final Provider<StreamTransformer<InputStream, String>> decoder;


    @Override
    public DocumentWriterFactory<InputStream, File> get() {
        // The transformer is resolved on every get() before the module is called, so this factory
        // shares no opener between calls.
        return provideEncryptedStreamOpener(instance, decoder.get());
    }

    public static FileStreamFactory create(DecoderModule instance, Provider<StreamTransformer<InputStream, String>> decoder) {
        return new FileStreamFactory(instance, decoder);
    }


    public static DocumentWriterFactory<InputStream, File> provideEncryptedStreamOpener(DecoderModule instance, StreamTransformer<InputStream, String> decrypter) {
        // The transformer arrives as decrypter. A null opener from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideEncryptedStreamOpener(decrypter));
    }
}
