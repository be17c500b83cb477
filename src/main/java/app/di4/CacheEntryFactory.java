package app.di4;

import ok.Factory;
import ok.Preconditions;
import updates.CacheEntry;
import updatestorage.StorageLocation;

/**
 * Factory binding for CacheEntry. Only the static provider method below is declared here.
 */
public final class CacheEntryFactory implements Factory<CacheEntry> {

    /**
     * The method name says cache entry, but it calls the module's provideInAppUpdateFeatureApi
     * with the StorageLocation.
     */
    public static CacheEntry provideCacheEntry(InAppUpdateModule instance, StorageLocation settingsDataSource) {
        return Preconditions.f(instance.provideInAppUpdateFeatureApi(settingsDataSource));
    }
}
