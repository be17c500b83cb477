package app.ads.di;

import prefs.AppPreferences;
import inject.Factory;
import inject.Preconditions;
import settings.EventTypeResolver;

public final class EventTypeResolverFactory implements Factory<EventTypeResolver> {

    /**
     * Resolver is created by createNetworkNameProvider from preferences; a null result throws.
     */
    public static EventTypeResolver provide(AppodealModule instance, AppPreferences preferences) {
        return Preconditions.checkNotNull(instance.createNetworkNameProvider(preferences));
    }
}
