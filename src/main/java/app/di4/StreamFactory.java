package app.di4;

import genres.di.GenresDependencies;
import app.model.TrackMapper;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

/**
 * Factory that builds GenresDependencies from a Retrofit and a TrackMapper.
 */
public final class StreamFactory implements Factory<GenresDependencies> {

    public StreamFactory(GenresFeatureModule instance, Provider<Retrofit> tracer, Provider<TrackMapper> clock) {
        this.instance = instance;
        this.tracer = tracer;
        this.clock = clock;
    }

    private final GenresFeatureModule instance;

    private final Provider<Retrofit> tracer;

    private final Provider<TrackMapper> clock;

    @Override
    public GenresDependencies get() {
        // The field names do not match their types: tracer supplies the Retrofit and clock supplies
        // the TrackMapper. The Retrofit is resolved first.
        return provideGenresFeatureDependencies(instance, tracer.get(), clock.get());
    }

    public static StreamFactory create(GenresFeatureModule instance, Provider<Retrofit> tracer, Provider<TrackMapper> clock) {
        return new StreamFactory(instance, tracer, clock);
    }


    /**
     * The Retrofit parameter is named logger. The module takes the Retrofit first and the mapper second.
     */
    public static GenresDependencies provideGenresFeatureDependencies(GenresFeatureModule instance, Retrofit logger, TrackMapper genresMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideGenresFeatureDependencies(logger, genresMapper));
    }
}
