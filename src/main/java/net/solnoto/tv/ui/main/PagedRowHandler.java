package net.solnoto.tv.ui.main;

import java.io.IOException;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.PageLoader;

/**
 * A main-screen row filled page by page: loadData starts again from page 1 (the row was emptied on
 * pause), loadNextPage appends the next page while one exists.
 */
abstract class PagedRowHandler implements MainContract.RowHandler, MainContract.ItemHandler {

    private final PageLoader pages;
    private MainContract.View2 view;
    private int rowPosition = -1;

    PagedRowHandler(Loader loader) {
        pages = new PageLoader(loader, this::fetch, new Loader.Callback<PageResult<MediaItem>>() {
            @Override
            public void onResult(PageResult<MediaItem> result) {
                if (view != null) {
                    view.setRowItems(result, rowPosition);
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
        pages.start();
    }

    @Override
    public void loadNextPage() {
        pages.next();
    }
}
