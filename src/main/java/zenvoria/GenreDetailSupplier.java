package zenvoria;

import kotlin.jvm.functions.Function0;

import com.app.genre_detail.GenreDetailFragment;
import net.solnoto.feature.genres.api.Genre;

/**
 * Lazily reads the genre's URL from the fragment when invoked, not at construction, as the
 * fragment hands it to its place dialog (empty without a genre).
 */
public final class GenreDetailSupplier implements Function0 {
    public final GenreDetailFragment genreDetail;

    public GenreDetailSupplier(GenreDetailFragment genreDetailFragment) {
        this.genreDetail = genreDetailFragment;
    }

    @Override
    public final Object invoke() {
        Genre genre = this.genreDetail.getGenre();
        return genre == null ? "" : genre.getUrl();
    }
}
