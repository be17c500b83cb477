package net.solnoto.tv.ui.main;

import java.io.IOException;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;

/**
 * A main-screen row filled page by page: loadData starts again from page 1 (the row was emptied on
 * pause), loadNextPage appends the next page while one exists.
 */
abstract class PagedRowHandler implements MainContract.RowHandler, MainContract.ItemHandler {

    private final Loader loader;
    private MainContract.View2 view;
    private int rowPosition = -1;
    private int page;
    private boolean hasNext;
    private boolean loading;
    /** Counts loadData calls: a page asked for before the last one is dropped when it comes. */
    private int generation;

    PagedRowHandler(Loader loader) {
        this.loader = loader;
    }

    abstract PageResult<MediaItem> fetch(int page) throws IOException;

    void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    MainContract.View2 view() {
        return view;
    }

    @Override
    public void attachView(MainContract.View2 view) {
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
        if (loading || !hasNext) {
            return;
        }
        loading = true;
        final int next = page + 1;
        final int asked = generation;
        loader.load(() -> fetch(next), new Loader.Callback<PageResult<MediaItem>>() {
            @Override
            public void onResult(PageResult<MediaItem> result) {
                if (asked != generation) {
                    return;
                }
                loading = false;
                page = next;
                hasNext = result.hasNext();
                if (view != null) {
                    view.setRowItems(result, rowPosition);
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
}
