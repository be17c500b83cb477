package net.solnoto.tv.ui.search;

import android.content.Context;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.R;
import net.solnoto.tv.ui.TrackPlayer;

/**
 * Searches tracks: a new query starts at page 1, the next page follows the last query while one
 * exists. A result for a query that has since been replaced is dropped.
 */
public class SearchPresenterImpl implements SearchContract.SearchPresenter {

    private final Context context;
    private final Loader loader;
    private final TvApi api;
    private final TrackPlayer player;
    private SearchContract.SearchView view;
    private String query;
    private int page;
    private boolean hasNext;
    private boolean loading;

    public SearchPresenterImpl(Context context, Loader loader, TvApi api, TrackPlayer player) {
        this.context = context;
        this.loader = loader;
        this.api = api;
        this.player = player;
    }

    @Override
    public void a(SearchContract.SearchView view) {
        this.view = view;
    }

    @Override
    public void a() {
        view = null;
    }

    @Override
    public void a(String query) {
        this.query = query;
        page = 0;
        hasNext = true;
        loading = false;
        b();
    }

    @Override
    public void b() {
        if (query == null || loading || !hasNext) {
            return;
        }
        loading = true;
        final String searched = query;
        final int next = page + 1;
        loader.load(() -> api.search(searched, next), new Loader.Callback<PageResult<MediaItem>>() {
            @Override
            public void onResult(PageResult<MediaItem> result) {
                if (!searched.equals(query)) {
                    return;
                }
                loading = false;
                page = next;
                hasNext = result.hasNext();
                if (view != null) {
                    view.a(result);
                }
            }

            @Override
            public void onError(String message) {
                if (!searched.equals(query)) {
                    return;
                }
                loading = false;
                if (view != null) {
                    view.c(message);
                }
            }
        });
    }

    @Override
    public void a(MediaItem item) {
        if (!player.play(item) && view != null) {
            view.c(context.getString(R.string.tv_cannot_play, item.getTitle()));
        }
    }
}
