package net.solnoto.tv.ui.adapter;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.z;

import java.util.ArrayList;
import java.util.List;

import net.solnoto.domain.paging.PageResult;

/**
 * A row's or grid's items, filled page by page: addItems replaces them with a first page and appends
 * a next page, refresh redraws, release empties it while the screen is paused.
 */
public class ObjectAdapterWrapper<T> extends z {

    private final List<T> items = new ArrayList<>();

    public ObjectAdapterWrapper(Presenter presenter) {
        super(presenter);
    }

    public void addItems(PageResult<T> page) {
        if (page.getPage() == 1) {
            items.clear();
        }
        items.addAll(page.getItems());
    }

    public void refresh() {
        notifyChanged();
    }

    public void release() {
        items.clear();
        notifyChanged();
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object get(int position) {
        return items.get(position);
    }
}
