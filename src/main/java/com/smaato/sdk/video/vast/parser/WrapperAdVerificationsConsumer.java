/*
 * Consumer that passes each accepted value, cast to a raw List, to setAdVerifications on the
 * Wrapper.Builder given at construction; element types are not checked here.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperAdVerificationsConsumer implements Consumer {
    public final Wrapper.Builder builder;

    public WrapperAdVerificationsConsumer(Wrapper.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setAdVerifications((List) obj);
    }
}
