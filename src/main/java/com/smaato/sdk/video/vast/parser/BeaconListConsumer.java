/*
 * Collector that appends each accepted value, cast to VastBeacon, to the end of the list given at
 * construction, so that list grows in arrival order.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class BeaconListConsumer implements Consumer {
    public final List list;

    public BeaconListConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.list.add((VastBeacon) obj);
    }
}
