package app.dorvelio.di;

import callator.DorveLioApi;
import ok.e_2;
import ok.h_2;
import retrofit2.Retrofit;

public final class RepositoryProvider implements e_2<DorveLioApi> {
    /**
     * Creates the API from the Retrofit instance.
     */
    public static DorveLioApi provide(DorveLioModule module, Retrofit retrofit) {
        return h_2.f(module.provideDorveLioApi(retrofit));
    }
}
