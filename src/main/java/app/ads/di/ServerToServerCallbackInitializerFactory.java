/*
 * Creates the ServerToServerCallbackInitializer with no inputs through AdsRepositoryModule's
 * createAdStatistics, and throws NullPointerException if the result is null.
 */
package app.ads.di;

import app.analytics.ServerToServerCallbackInitializer;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ServerToServerCallbackInitializerFactory implements Factory<ServerToServerCallbackInitializer> {

    public static ServerToServerCallbackInitializer provide(AdsRepositoryModule instance) {
        return Preconditions.checkNotNull(instance.createAdStatistics());
    }
}
