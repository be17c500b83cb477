package app.di4;

import app.logging3.AppLogger;
import mapping.TrackMapper;
import ok.Factory;
import ok.Preconditions;
import timing.Clock;
import topfeature.TopFeatureDependencies;

/**
 * Factory binding for TopFeatureDependencies. Only the static provider method below is declared
 * here.
 */
public final class ArtistRepositoryFactory implements Factory<TopFeatureDependencies> {

    /**
     * Passes the clock, logger and mapper to the module in this order. Keep the order when
     * changing the signature.
     */
    public static TopFeatureDependencies provideTopFeatureDependencies(TopFeatureModule instance, Clock clock, AppLogger logger, TrackMapper mapper) {
        return Preconditions.f(instance.provideTopFeatureDependencies(clock, logger, mapper));
    }
}
