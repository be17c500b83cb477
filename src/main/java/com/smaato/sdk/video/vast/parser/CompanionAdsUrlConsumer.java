/*
 * Passes each received url string to CompanionAdsParser.d, together with the RegistryXmlParser,
 * the companions list and the error list captured at construction, in that order; it holds no
 * state beyond these three references.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionAdsUrlConsumer implements Consumer<String> {

    public final RegistryXmlParser registryParser;
    public final List companions;
    public final List<ParseError> errors;

    public CompanionAdsUrlConsumer(RegistryXmlParser registryParser, List companions, List<ParseError> errors) {
        this.registryParser = registryParser;
        this.companions = companions;
        this.errors = errors;
    }

    @Override
    public void accept(String url) {
        CompanionAdsParser.d(registryParser, companions, errors, url);
    }
}
