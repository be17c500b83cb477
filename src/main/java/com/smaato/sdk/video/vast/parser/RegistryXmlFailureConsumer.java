/*
 * Inverts the usual roles: the accepted value is itself a Consumer, which is passed with the name
 * and exception captured at construction to RegistryXmlParser.notifyError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class RegistryXmlFailureConsumer implements Consumer {
    public final String name;
    public final Exception exception;

    public RegistryXmlFailureConsumer(String name, Exception exception) {
        this.name = name;
        this.exception = exception;
    }

    @Override
    public final void accept(Object obj) {
        RegistryXmlParser.notifyError(this.name, this.exception, (Consumer) obj);
    }
}
