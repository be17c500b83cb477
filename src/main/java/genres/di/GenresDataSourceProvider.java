/*
 * Static factory that has the genres module combine the API and the track mapper into a data
 * source, and rejects a null result.
 */
package genres.di;

import genres.GenresApi;
import genres.GenresDataSource;
import app.model.TrackMapper;

public final class GenresDataSourceProvider implements ok.e_2<GenresDataSource> {

    public static GenresDataSource provide(GenresModule instance, GenresApi api, TrackMapper trackMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideGenresDataSource(api, trackMapper));
    }

}
