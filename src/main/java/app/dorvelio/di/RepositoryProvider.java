/*
 * Gets the DorveLioApi from the module's provideDorveLioApi, and
 * Preconditions.checkNotNullFromProvides rejects a null return from it.
 */
package app.dorvelio.di;

import callator.DorveLioApi;
import ok.e_2;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RepositoryProvider implements e_2<DorveLioApi> {
    /**
     * Creates the API from the Retrofit instance.
     */
    public static DorveLioApi provide(DorveLioModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideDorveLioApi(retrofit));
    }
}
