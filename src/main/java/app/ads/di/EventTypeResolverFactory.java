/*
 * Makes the EventTypeResolver from HouseAdPreferences through createNetworkNameProvider; both the
 * banner and interstitial priority factories take this resolver.
 */
package app.ads.di;

import melrano.HouseAdPreferences;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.EventTypeResolver;

public final class EventTypeResolverFactory implements Factory<EventTypeResolver> {

    public static EventTypeResolver provide(AppodealModule instance, HouseAdPreferences preferences) {
        return Preconditions.checkNotNull(instance.createNetworkNameProvider(preferences));
    }
}
