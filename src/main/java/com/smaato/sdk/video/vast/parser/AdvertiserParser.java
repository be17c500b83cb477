/*
 * Builds an Advertiser from the current XML element by reading its id attribute and then its text
 * into one builder, and returns the built value together with the errors collected along the way.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.vast.model.Advertiser;

import java.util.ArrayList;
import java.util.List;

class AdvertiserParser implements XmlClassParser<Advertiser> {

    @NonNull
    @Override
    public ParseResult<Advertiser> parse(@NonNull final RegistryXmlParser parser) {
        Advertiser.Builder builder = new Advertiser.Builder();
        List<ParseError> errors = new ArrayList<>();
        // Only AdvertiserErrorCollector holds the local errors list, so only failures while
        // reading the text end up in the returned result.
        parser.parseStringAttribute("id", new AdvertiserIdConsumer(builder), new ParseErrorConsumer())
                .parseString(new AdvertiserNameSetter(builder), new AdvertiserErrorCollector(errors));

        return new ParseResult.Builder<Advertiser>()
                .setResult(builder.build())
                .setErrors(errors)
                .build();
    }

    public static void ignoreParseError(ParseError parseError) {
        // do nothing
    }

    public static void addParseError(final List<ParseError> errors, final Exception e) {
        // The original exception is kept as the cause, under a message naming the Advertiser
        // element.
        errors.add(ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", e)));
    }
}
