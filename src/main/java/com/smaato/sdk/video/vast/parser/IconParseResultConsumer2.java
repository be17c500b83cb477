/*
 * NonNullConsumer adapter that forwards each accepted ParseResult to
 * IconParser.applyIconParseResult together with the Icon.Builder and list captured at
 * construction, so that handler works on both.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Icon;

import java.util.List;

public final class IconParseResultConsumer2 implements NonNullConsumer {
    public final Icon.Builder builder;
    public final List list;

    public IconParseResultConsumer2(Icon.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        IconParser.applyIconParseResult(this.builder, this.list, (ParseResult) obj);
    }
}
