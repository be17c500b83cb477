package net.solnoto.tv.data;

import java.io.IOException;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;

/**
 * Loads a list page by page: start begins again from page 1, next asks for the page after the last
 * one while one exists and none is on its way. A page asked for before the last start is dropped.
 */
public class PageLoader {

    public interface Pages {
        PageResult<MediaItem> fetch(int page) throws IOException;
    }

    private final Loader loader;
    private final Pages pages;
    private final Loader.Callback<PageResult<MediaItem>> callback;
    private int page;
    private boolean hasNext;
    private boolean loading;
    private int generation;

    public PageLoader(Loader loader, Pages pages, Loader.Callback<PageResult<MediaItem>> callback) {
        this.loader = loader;
        this.pages = pages;
        this.callback = callback;
    }

    public void start() {
        page = 0;
        hasNext = true;
        loading = false;
        generation++;
        next();
    }

    public void next() {
        if (loading || !hasNext) {
            return;
        }
        loading = true;
        final int next = page + 1;
        final int asked = generation;
        loader.load(() -> pages.fetch(next), new Loader.Callback<PageResult<MediaItem>>() {
            @Override
            public void onResult(PageResult<MediaItem> result) {
                if (asked != generation) {
                    return;
                }
                loading = false;
                page = next;
                hasNext = result.hasNext();
                callback.onResult(result);
            }

            @Override
            public void onError(String message) {
                if (asked != generation) {
                    return;
                }
                loading = false;
                callback.onError(message);
            }
        });
    }
}
