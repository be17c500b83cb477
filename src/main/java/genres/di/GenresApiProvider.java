package genres.di;

import core.Clock;
import genres.GenresApi;

public final class GenresApiProvider implements ok.e_2<GenresApi> {

    /**
     * The module builds the api; the clock is passed straight through.
     */
    public static GenresApi provide(GenresModule instance, Clock clock) {
        return ok.h_2.f(
                instance.provideGenresApi(clock));
    }

}
