package app.di6;

import musicset.data.MusicSetDetailApi;

import inject.Factory;
import inject.Preconditions;

import network.ApiClient;

/**
 * Builds the detail API from the ApiClient; null results throw.
 */
public final class SinkFactory implements Factory<MusicSetDetailApi> {
    public static MusicSetDetailApi create(ObreLioModule module, ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(module.provideMusicSetDetailApi(apiClient));
    }
}
