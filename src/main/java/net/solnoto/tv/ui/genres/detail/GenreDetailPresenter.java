package net.solnoto.tv.ui.genres.detail;

import android.content.Context;

import net.solnoto.domain.model.genre.Genre;
import net.solnoto.domain.model.genre.GenrePage;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TrackPlayer;

/**
 * Loads the tracks of the genre chosen on the main screen, page by page.
 */
public class GenreDetailPresenter implements GenreDetailContract.Presenter {

    private final Context context;
    private final Loader loader;
    private final TvApi api;
    private final TrackPlayer player;
    private GenreDetailContract.View2 view;
    private Genre genre;
    private int page;
    private boolean hasNext;
    private boolean loading;
    /** Counts loadData calls: a page asked for before the last one is dropped when it comes. */
    private int generation;

    public GenreDetailPresenter(Context context, Loader loader, TvApi api, TrackPlayer player) {
        this.context = context;
        this.loader = loader;
        this.api = api;
        this.player = player;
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
        page = 0;
        hasNext = true;
        loading = false;
        generation++;
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        if (genre == null || loading || !hasNext) {
            return;
        }
        loading = true;
        final Genre shown = genre;
        final int next = page + 1;
        final int asked = generation;
        loader.load(() -> api.genreTracks(shown.getId(), next), new Loader.Callback<PageResult<MediaItem>>() {
            @Override
            public void onResult(PageResult<MediaItem> result) {
                if (asked != generation) {
                    return;
                }
                loading = false;
                page = next;
                hasNext = result.hasNext();
                if (view != null) {
                    view.showGenre(new GenrePage(shown, result));
                }
            }

            @Override
            public void onError(String message) {
                if (asked != generation) {
                    return;
                }
                loading = false;
                if (view != null) {
                    view.showError(message);
                }
            }
        });
    }

    @Override
    public void onItemClicked(MediaItem item) {
        if (!player.play(item) && view != null) {
            view.showError(context.getString(R.string.tv_cannot_play, item.getTitle()));
        }
    }
}
