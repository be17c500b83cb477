package app.di4;

import app.logging3.AppLogger;
import core.TrackMapper;
import ok.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import top.di.TopFeatureComponentDependencies;

/**
 * Factory binding for TopFeatureComponentDependencies. Only the static provider method below is declared
 * here.
 */
public final class ArtistRepositoryFactory implements Factory<TopFeatureComponentDependencies> {

    /**
     * Passes the clock, logger and mapper to the module in this order. Keep the order when
     * changing the signature.
     */
    public static TopFeatureComponentDependencies provideTopFeatureDependencies(TopFeatureModule instance, Retrofit clock, AppLogger logger, TrackMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideTopFeatureDependencies(clock, logger, mapper));
    }
}
