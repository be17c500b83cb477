package net.solnoto.tv.ui.main;

import java.io.IOException;

import net.solnoto.domain.model.collection.Collection;
import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;
import net.solnoto.tv.data.Loader;
import net.solnoto.tv.data.TvApi;
import net.solnoto.tv.ui.collections.detail.CollectionDetailActivity;
import net.solnoto.tv.ui.collections.detail.CollectionDetailPresenter;

/**
 * The collections row; a click opens the collection's screen.
 */
class CollectionsRowHandler extends PagedRowHandler {

    private final TvApi api;
    private final CollectionDetailPresenter collectionDetailPresenter;

    CollectionsRowHandler(Loader loader, TvApi api, CollectionDetailPresenter collectionDetailPresenter) {
        super(loader);
        this.api = api;
        this.collectionDetailPresenter = collectionDetailPresenter;
    }

    @Override
    PageResult<MediaItem> fetch(int page) throws IOException {
        return api.collections(page);
    }

    @Override
    public void onItemClicked(Object item) {
        MediaItem collection = (MediaItem) item;
        collectionDetailPresenter.setCollection(new Collection(collection.getId(), collection.getTitle()));
        if (view() != null) {
            view().startScreen(CollectionDetailActivity.class);
        }
    }
}
