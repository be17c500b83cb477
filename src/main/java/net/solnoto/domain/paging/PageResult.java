package net.solnoto.domain.paging;

import java.util.List;

/**
 * One page of a paged list: its items, its number (from 1) and whether a next page exists.
 */
public class PageResult<T> {

    private final List<T> items;
    private final int page;
    private final boolean hasNext;

    public PageResult(List<T> items, int page, boolean hasNext) {
        this.items = items;
        this.page = page;
        this.hasNext = hasNext;
    }

    public List<T> getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
