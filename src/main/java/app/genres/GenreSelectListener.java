/*
 * Forwards each genre click from the genres adapter to GenresFragment's static onGenreSelected,
 * with the fragment captured at construction and the clicked genre.
 */
package app.genres;

import genres.ui.GenresAdapter;

import net.solnoto.feature.genres.api.Genre;

public final class GenreSelectListener implements GenresAdapter.GenreHolder {
    public final GenresFragment instance;

    public GenreSelectListener(GenresFragment genresFragment) {
        this.instance = genresFragment;
    }

    @Override
    public final void onGenreClick(Genre genre) {
        GenresFragment.onGenreSelected(this.instance, genre);
    }
}
