package net.solnoto.tv.ui.genres.detail;

import net.solnoto.domain.model.genre.GenrePage;
import net.solnoto.domain.model.media.MediaItem;

public interface GenreDetailContract {

    interface View2 {
        void showGenre(GenrePage genrePage);

        void showError(String message);
    }

    interface Presenter {
        void attachView(View2 view);

        void detachView();

        void loadData();

        void loadNextPage();

        void onItemClicked(MediaItem item);
    }
}
