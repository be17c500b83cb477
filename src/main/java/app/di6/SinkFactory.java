/*
 * Static provider that has the module derive the detail API from a Retrofit instance; it fails if
 * the module returns null.
 */
package app.di6;

import musicset.data.MusicSetDetailApi;

import inject.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SinkFactory implements Factory<MusicSetDetailApi> {
    public static MusicSetDetailApi create(ObreLioModule module, Retrofit apiClient) {
        return Preconditions.checkNotNullFromProvides(module.provideMusicSetDetailApi(apiClient));
    }
}
