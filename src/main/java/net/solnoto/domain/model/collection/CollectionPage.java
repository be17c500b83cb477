package net.solnoto.domain.model.collection;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;

/**
 * A collection with its tracks.
 */
public class CollectionPage {

    private final Collection collection;
    private final PageResult<MediaItem> items;

    public CollectionPage(Collection collection, PageResult<MediaItem> items) {
        this.collection = collection;
        this.items = items;
    }

    public Collection getCollection() {
        return collection;
    }

    public PageResult<MediaItem> getItems() {
        return items;
    }
}
