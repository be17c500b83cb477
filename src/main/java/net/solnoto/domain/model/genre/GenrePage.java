package net.solnoto.domain.model.genre;

import net.solnoto.domain.model.media.MediaItem;
import net.solnoto.domain.paging.PageResult;

/**
 * A genre with one page of its tracks.
 */
public class GenrePage {

    private final Genre genre;
    private final PageResult<MediaItem> items;

    public GenrePage(Genre genre, PageResult<MediaItem> items) {
        this.genre = genre;
        this.items = items;
    }

    public Genre getGenre() {
        return genre;
    }

    public PageResult<MediaItem> getItems() {
        return items;
    }
}
