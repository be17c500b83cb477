package app.di4;

import genres.di.GenresDependencies;
import mapping.TrackMapper;
import ok.Factory;
import ok.Preconditions;
import ok.Provider;
import timing.Clock;

/**
 * Factory that builds GenresDependencies from a Clock and a TrackMapper.
 */
public final class StreamFactory implements Factory<GenresDependencies> {

    public StreamFactory(GenresFeatureModule instance, Provider<Clock> tracer, Provider<TrackMapper> clock) {
        this.instance = instance;
        this.tracer = tracer;
        this.clock = clock;
    }

    private final GenresFeatureModule instance;

    private final Provider<Clock> tracer;

    private final Provider<TrackMapper> clock;

    @Override
    public GenresDependencies get() {
        // The field names do not match their types: tracer supplies the Clock and clock supplies
        // the TrackMapper. The Clock is resolved first.
        return provideGenresFeatureDependencies(instance, tracer.get(), clock.get());
    }

    public static StreamFactory create(GenresFeatureModule instance, Provider<Clock> tracer, Provider<TrackMapper> clock) {
        return new StreamFactory(instance, tracer, clock);
    }


    /**
     * The Clock parameter is named logger. The module takes the Clock first and the mapper second.
     */
    public static GenresDependencies provideGenresFeatureDependencies(GenresFeatureModule instance, Clock logger, TrackMapper genresMapper) {
        return Preconditions.f(instance.provideGenresFeatureDependencies(logger, genresMapper));
    }
}
