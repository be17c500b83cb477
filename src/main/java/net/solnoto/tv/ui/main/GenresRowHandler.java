package net.solnoto.tv.ui.main;

import java.io.IOException;

import net.solnoto.domain.model.genre.Genre;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.genres.detail.GenreDetailActivity;
import net.solnoto.tv.ui.genres.detail.GenreDetailPresenter;

/**
 * The genres row; a click opens the genre's screen.
 */
class GenresRowHandler extends PagedRowHandler {

    private final TvApi api;
    private final GenreDetailPresenter genreDetailPresenter;

    GenresRowHandler(Loader loader, TvApi api, GenreDetailPresenter genreDetailPresenter) {
        super(loader);
        this.api = api;
        this.genreDetailPresenter = genreDetailPresenter;
    }

    @Override
    PageResult<MediaItem> fetch(int page) throws IOException {
        return api.genres();
    }

    @Override
    public void onItemClicked(Object item) {
        MediaItem genre = (MediaItem) item;
        genreDetailPresenter.setGenre(new Genre(genre.getId(), genre.getTitle()));
        if (view() != null) {
            view().startScreen(GenreDetailActivity.class);
        }
    }
}
