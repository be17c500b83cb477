/*
 * Adapter that hands each accepted value, cast to Exception, to IconParser.onIconReadError along
 * with the list supplied at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class IconReadErrorConsumer implements Consumer {
    public final List list;

    public IconReadErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        IconParser.onIconReadError(this.list, (Exception) obj);
    }
}
