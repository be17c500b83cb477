/*
 * Consumer that casts each accepted object to DiRegistry and passes it to
 * DiPlayerLayer.registerEntriesV.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RegistryConsumerV implements Consumer {
    public RegistryConsumerV() {
    }

    @Override
    public final void accept(Object obj) {
        DiPlayerLayer.registerEntriesV((DiRegistry) obj);
    }
}
