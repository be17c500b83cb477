/*
 * Supplies a ChangePlayingMediaSourceInteractor by passing an AnalyticsSink to MediaSourceModule's
 * provideMediaSourceInteractor. get() resolves the sink from the provider field mediaEnginePlayer
 * and delegates to the static method. Callers that already hold a sink can use that static method
 * too.
 */
package app.di4;

import app.interactors.ChangePlayingMediaSourceInteractor;
import app.playback.AnalyticsSink;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaybackEngineFactory implements Factory<ChangePlayingMediaSourceInteractor> {

    public PlaybackEngineFactory(MediaSourceModule instance, Provider<AnalyticsSink> mediaEnginePlayer) {
        this.instance = instance;
        this.mediaEnginePlayer = mediaEnginePlayer;
    }


    private final MediaSourceModule instance;

    private final Provider<AnalyticsSink> mediaEnginePlayer;


    @Override
    public ChangePlayingMediaSourceInteractor get() {
        return provideMediaSourceInteractor(instance, mediaEnginePlayer.get());
    }

    public static PlaybackEngineFactory create(MediaSourceModule instance, Provider<AnalyticsSink> mediaEnginePlayer) {
        return new PlaybackEngineFactory(instance, mediaEnginePlayer);
    }


    public static ChangePlayingMediaSourceInteractor provideMediaSourceInteractor(MediaSourceModule instance, AnalyticsSink trackPlayer) {
        // The sink arrives as trackPlayer. A null interactor from the module becomes a
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaSourceInteractor(trackPlayer));
    }
}
