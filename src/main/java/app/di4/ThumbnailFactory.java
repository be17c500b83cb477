/*
 * Supplies a MusicLibrarySync by passing a TrackDecoder to DecoderModule. It is the last step of
 * the chain that runs from StreamDecoderFactory through FileStreamFactory and
 * FileThumbnailFactory. get() resolves the TrackDecoder from the provider field merger on each
 * call.
 */
package app.di4;

import app.service.MusicLibrarySync;
import app.cipher.TrackDecoder;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThumbnailFactory implements Factory<MusicLibrarySync> {

    public ThumbnailFactory(DecoderModule instance, Provider<TrackDecoder> merger) {
        this.instance = instance;
        this.merger = merger;
    }


    private final DecoderModule instance;

    private final Provider<TrackDecoder> merger;


    @Override
    public MusicLibrarySync get() {
        return provideThumbnailProvider(instance, merger.get());
    }

    public static ThumbnailFactory create(DecoderModule instance, Provider<TrackDecoder> merger) {
        return new ThumbnailFactory(instance, merger);
    }


    /**
     * The method is named provideThumbnailProvider. The module's provideDecryptingDecoder returns
     * the MusicLibrarySync.
     */
    public static MusicLibrarySync provideThumbnailProvider(DecoderModule instance, TrackDecoder tracer) {
        // The TrackDecoder arrives as tracer. A null result from the module throws
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideDecryptingDecoder(tracer));
    }
}
