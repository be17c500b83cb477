/*
 * Static provider that derives the ObreLioApi from Retrofit through the module and null-checks the
 * result.
 */
package app.di6;

import musicset.data.ObreLioApi;

import inject.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class StoreFactory implements Factory<ObreLioApi> {
    public static ObreLioApi create(ObreLioModule module, Retrofit apiClient) {
        return Preconditions.checkNotNullFromProvides(module.provideObreLioApi(apiClient));
    }
}
