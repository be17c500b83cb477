package app.di4;

import ok.Factory;
import ok.Preconditions;
import top.ArtworkLoader;
import topfeature.TopFeatureDependencies;

/**
 * Factory binding for ArtworkLoader. Only the static provider method below is declared here.
 */
public final class ArtworkLoaderFactory implements Factory<ArtworkLoader> {

    /**
     * Passes the top-feature dependencies straight to TopFeatureModule.provideTopFeature.
     */
    public static ArtworkLoader provideTopFeature(TopFeatureModule instance, TopFeatureDependencies topFeatureDependencies) {
        return Preconditions.f(instance.provideTopFeature(topFeatureDependencies));
    }
}
