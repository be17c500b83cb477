/*
 * Hands out the AdApiClient that AdsNetworkModule builds from the feature dependencies, and throws
 * NullPointerException if the module returns null.
 */
package app.ads.di;

import adcore.AdApiClient;
import inject.Factory;
import dagger.internal.Preconditions;

public final class AdApiClientFactory implements Factory<AdApiClient> {

    public static AdApiClient provide(AdsNetworkModule instance, AdsFeatureDependencies dependencies) {
        return Preconditions.checkNotNull(instance.createAdApiService(dependencies));
    }
}
