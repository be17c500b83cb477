/*
 * Per-item click listener that captures a genre holder and its genre; on each click it passes
 * both, plus the clicked view, to the adapter's static onGenreClick handler.
 */
package genres.ui;

import android.view.View;

import net.solnoto.feature.genres.api.Genre;

public final class GenreClickListener implements View.OnClickListener {
    public final GenresAdapter.GenreHolder holder;
    public final Genre genre;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GenresAdapter.ClickHandler.onGenreClick(this.holder, this.genre, view);
    }

    public GenreClickListener(GenresAdapter.GenreHolder indexedHolder, Genre genre) {
        this.holder = indexedHolder;
        this.genre = genre;
    }
}
