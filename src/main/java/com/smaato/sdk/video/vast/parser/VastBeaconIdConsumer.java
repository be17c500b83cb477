/*
 * Callback that casts each accepted value to String and passes it to setId on the captured
 * VastBeacon.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconIdConsumer implements Consumer {
    public final VastBeacon.Builder builder;

    public VastBeaconIdConsumer(VastBeacon.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setId((String) obj);
    }
}
