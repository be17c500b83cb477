/*
 * Adapter that hands each accepted value, cast to Exception, to
 * JavaScriptResourceParser.onJavaScriptResourceError together with the list supplied at
 * construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class JavaScriptErrorConsumer implements Consumer {
    public final List list;

    public JavaScriptErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        JavaScriptResourceParser.onJavaScriptResourceError(this.list, (Exception) obj);
    }
}
