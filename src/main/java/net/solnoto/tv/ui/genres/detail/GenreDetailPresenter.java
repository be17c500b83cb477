package net.solnoto.tv.ui.genres.detail;

import android.content.Context;

import net.solnoto.domain.model.genre.Genre;
import net.solnoto.domain.model.genre.GenrePage;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.PageLoader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TrackPlayer;

/**
 * Loads the tracks of the genre chosen on the main screen, page by page.
 */
public class GenreDetailPresenter implements GenreDetailContract.Presenter {

    private final Context context;
    private final TrackPlayer player;
    private final PageLoader pages;
    private GenreDetailContract.View2 view;
    private Genre genre;

    public GenreDetailPresenter(Context context, Loader loader, TvApi api, TrackPlayer player) {
        this.context = context;
        this.player = player;
        pages = new PageLoader(loader, page -> api.genreTracks(genre.getId(), page),
                new Loader.Callback<PageResult<MediaItem>>() {
                    @Override
                    public void onResult(PageResult<MediaItem> result) {
                        if (view != null) {
                            view.showGenre(new GenrePage(genre, result));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) {
                            view.showError(message);
                        }
                    }
                });
    }

    /** The genre the next screen shows. */
    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    @Override
    public void attachView(GenreDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadData() {
        if (genre != null) {
            pages.start();
        }
    }

    @Override
    public void loadNextPage() {
        if (genre != null) {
            pages.next();
        }
    }

    @Override
    public void onItemClicked(MediaItem item) {
        if (!player.play(item) && view != null) {
            view.showError(context.getString(R.string.tv_cannot_play, item.getTitle()));
        }
    }
}
