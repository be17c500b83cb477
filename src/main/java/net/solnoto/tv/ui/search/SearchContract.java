package net.solnoto.tv.ui.search;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;

/**
 * The search screen, under the short member names its fragment calls.
 */
public interface SearchContract {

    interface SearchView {
        /** Shows a page of results. */
        void a(PageResult<MediaItem> result);

        /** Shows an error. */
        void c(String message);
    }

    interface SearchPresenter {
        /** Attaches the view. */
        void a(SearchView view);

        /** Detaches the view. */
        void a();

        /** Searches for the query, first page. */
        void a(String query);

        /** Loads the next page of the last query. */
        void b();

        /** Plays the clicked item. */
        void a(MediaItem item);
    }
}
