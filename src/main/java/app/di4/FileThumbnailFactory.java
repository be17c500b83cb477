/*
 * Builds a TrackDecoder from the DocumentWriterFactory of InputStream and File, using
 * DecoderModule's provideTrackDecoder. Its input is the type FileStreamFactory yields.
 * ThumbnailFactory consumes the TrackDecoder to build a MusicLibrarySync, so this step sits
 * between those two.
 */
package app.di4;

import app.cipher.TrackDecoder;
import app.download.DocumentWriterFactory;
import java.io.File;
import java.io.InputStream;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FileThumbnailFactory implements Factory<TrackDecoder> {

    public FileThumbnailFactory(DecoderModule instance, Provider<DocumentWriterFactory<InputStream, File>> encryptedStreamOpener) {
        this.instance = instance;
        this.encryptedStreamOpener = encryptedStreamOpener;
    }


    private final DecoderModule instance;

    private final Provider<DocumentWriterFactory<InputStream, File>> encryptedStreamOpener;


    @Override
    public TrackDecoder get() {
        return provideTrackDecoder(instance, encryptedStreamOpener.get());
    }

    public static FileThumbnailFactory create(DecoderModule instance, Provider<DocumentWriterFactory<InputStream, File>> encryptedStreamOpener) {
        return new FileThumbnailFactory(instance, encryptedStreamOpener);
    }


    public static TrackDecoder provideTrackDecoder(DecoderModule instance, DocumentWriterFactory<InputStream, File> decrypter) {
        // The parameter named decrypter is the opener. A null TrackDecoder from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTrackDecoder(decrypter));
    }
}
