package app.di4;

import ok.Factory;
import dagger.internal.Preconditions;
import inappupdate.InAppUpdateFeatureApi;
import inappupdate.di.InAppUpdateFeatureDependencies;

/**
 * Factory binding for InAppUpdateFeatureApi. Only the static provider method below is declared here.
 */
public final class CacheEntryFactory implements Factory<InAppUpdateFeatureApi> {

    /**
     * The method name says cache entry, but it calls the module's provideInAppUpdateFeatureApi
     * with the InAppUpdateFeatureDependencies.
     */
    public static InAppUpdateFeatureApi provideCacheEntry(InAppUpdateModule instance, InAppUpdateFeatureDependencies settingsDataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideInAppUpdateFeatureApi(settingsDataSource));
    }
}
