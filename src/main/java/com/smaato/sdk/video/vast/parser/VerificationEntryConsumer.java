/*
 * Per-tag callback for verification parsing: each entry name goes to VerificationParser.parseTag,
 * along with the XML parser, error list, result list and Verification builder captured at
 * construction. Because the fields refer to the caller's own lists and builder, whatever parseTag
 * records is visible to the caller afterwards.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public final class VerificationEntryConsumer implements Consumer<String> {
    public final RegistryXmlParser parser;
    public final List<ParseError> errors;
    public final List results;
    public final Verification.Builder builder;

    public VerificationEntryConsumer(RegistryXmlParser parser, List<ParseError> errors,
                                     List results, Verification.Builder builder) {
        this.parser = parser;
        this.errors = errors;
        this.results = results;
        this.builder = builder;
    }

    @Override
    public final void accept(String entry) {
        VerificationParser.parseTag(parser, errors, results, builder, entry);
    }
}
