/*
 * Generic consumer that appends each received item to the list given at construction, keeping the
 * order in which items arrive.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ItemAdder<T> implements Consumer<T> {
    public final List<T> items;

    public ItemAdder(List<T> items) {
        this.items = items;
    }

    @Override
    public final void accept(T t) {
        items.add(t);
    }
}
