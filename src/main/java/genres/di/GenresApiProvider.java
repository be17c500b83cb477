/*
 * Static factory that has the genres module create the genres API from the Retrofit instance, and
 * rejects a null result.
 */
package genres.di;

import retrofit2.Retrofit;
import genres.GenresApi;

public final class GenresApiProvider implements ok.e_2<GenresApi> {

    public static GenresApi provide(GenresModule instance, Retrofit clock) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideGenresApi(clock));
    }

}
