/*
 * Consumer that forwards each parsed Delivery value to setDelivery on the MediaFile builder given
 * at construction, so an attribute reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileDeliverySetter implements Consumer<Delivery> {
    public final MediaFile.Builder builder;

    public MediaFileDeliverySetter(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Delivery delivery) {
        builder.setDelivery(delivery);
    }
}
