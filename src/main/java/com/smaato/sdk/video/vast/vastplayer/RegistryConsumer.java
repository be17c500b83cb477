/*
 * Consumer that casts each accepted object to DiRegistry and passes it to
 * DiPlayerLayer.registerEntries.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RegistryConsumer implements Consumer {
    public RegistryConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        DiPlayerLayer.registerEntries((DiRegistry) obj);
    }
}
