package app.di4;

import ok.Factory;
import dagger.internal.Preconditions;
import app.topfeature.TopFeature;
import top.di.TopFeatureComponentDependencies;

/**
 * Factory binding for TopFeature. Only the static provider method below is declared here.
 */
public final class ArtworkLoaderFactory implements Factory<TopFeature> {

    /**
     * Passes the top-feature dependencies straight to TopFeatureModule.provideTopFeature.
     */
    public static TopFeature provideTopFeature(TopFeatureModule instance, TopFeatureComponentDependencies topFeatureDependencies) {
        return Preconditions.checkNotNullFromProvides(instance.provideTopFeature(topFeatureDependencies));
    }
}
