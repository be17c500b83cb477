/*
 * Builds the decoding chain for stored tracks. The input-stream transformer goes into
 * FileStreamLoader, the loader into TrackDecoder, and the decoder into MusicLibrarySync. All three
 * are singletons, so one instance of each is shared.
 */
package app.di4

import app.cipher.TrackDecoder
import app.crypto.StreamTransformer
import app.download.DocumentWriterFactory
import app.service.FileStreamLoader
import app.service.MusicLibrarySync
import dagger.Module
import dagger.Provides
import java.io.File
import java.io.InputStream
import javax.inject.Singleton

@Module
class DecoderModule {

    @Provides
    @Singleton
    fun provideTrackDecoder(
        encryptedStreamOpener: DocumentWriterFactory<InputStream, File>
    ): TrackDecoder = TrackDecoder(encryptedStreamOpener)

   @Provides
    @Singleton
    fun provideDecryptingDecoder(
        trackDecoder: TrackDecoder
    ):
            MusicLibrarySync = MusicLibrarySync(trackDecoder)

    /**
     * The transformer parameter is the StreamTransformer<InputStream, String> that
     * EncryptionModule binds to DecryptingStreamTransformer.
     */
    @Singleton
    @Provides
    fun provideEncryptedStreamOpener(streamWrapper:
    StreamTransformer<InputStream, String>?): DocumentWriterFactory<InputStream, File> {
        return FileStreamLoader(streamWrapper)
    }
}
