/*
 * Forwards each accepted value, cast to Exception, to the static VastBeaconParser.onParseError,
 * passing the parser instance and list captured at construction as explicit arguments.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class BeaconErrorConsumer implements Consumer {
    public final VastBeaconParser parser;
    public final List list;

    public BeaconErrorConsumer(VastBeaconParser parser, List list) {
        this.parser = parser;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        VastBeaconParser.onParseError(parser, list, (Exception) obj);
    }
}
