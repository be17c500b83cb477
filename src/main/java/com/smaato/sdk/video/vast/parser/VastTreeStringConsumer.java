/*
 * Consumer that casts each accepted value to String and passes it to VastTreeParser.addValue with
 * the list captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VastTreeStringConsumer implements Consumer {
    public final List list;

    public VastTreeStringConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        VastTreeParser.addValue(this.list, (String) obj);
    }
}
