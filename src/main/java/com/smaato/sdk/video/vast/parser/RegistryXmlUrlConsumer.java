/*
 * Inverts the usual roles: the accepted value is itself a Consumer, passed with the name and
 * message captured at construction to RegistryXmlParser.notifyMessage.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class RegistryXmlUrlConsumer implements Consumer {
    public final String name;
    public final String message;

    public RegistryXmlUrlConsumer(String name, String message) {
        this.name = name;
        this.message = message;
    }

    @Override
    public final void accept(Object obj) {
        RegistryXmlParser.notifyMessage(this.name, this.message, (Consumer) obj);
    }
}
