/*
 * Adapter that hands each accepted value, cast to Exception, to IconParser.onIconError along with
 * the list supplied at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class IconErrorConsumer implements Consumer {
    public final List list;

    public IconErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        IconParser.onIconError(this.list, (Exception) obj);
    }
}
