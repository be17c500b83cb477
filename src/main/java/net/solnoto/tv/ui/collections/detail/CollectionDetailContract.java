package net.solnoto.tv.ui.collections.detail;

import net.solnoto.domain.model.collection.CollectionPage;
import net.solnoto.domain.model.media.MediaItem;

public interface CollectionDetailContract {

    interface View2 {
        void showCollection(CollectionPage collectionPage);

        void showError(String message);
    }

    interface Presenter {
        void attachView(View2 view);

        void detachView();

        void loadData();

        void onItemClicked(MediaItem item);
    }
}
