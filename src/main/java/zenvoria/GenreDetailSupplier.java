package zenvoria;

import kotlin.jvm.functions.Function0;

import com.app.genre_detail.GenreDetailFragment;

/**
 * Lazily reads the genre title from the fragment when invoked, not at construction.
 */
public final class GenreDetailSupplier implements Function0 {
    public final GenreDetailFragment genreDetail;

    public GenreDetailSupplier(GenreDetailFragment genreDetailFragment) {
        this.genreDetail = genreDetailFragment;
    }

    @Override
    public final Object invoke() {
        return GenreDetailFragment.getGenreTitle(this.genreDetail);
    }
}
