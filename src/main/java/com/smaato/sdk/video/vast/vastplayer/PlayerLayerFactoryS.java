/*
 * ClassFactory for the DI container: each get call delegates to DiPlayerLayer.createInstanceS with
 * the supplied DiConstructor and returns its result.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class PlayerLayerFactoryS implements ClassFactory {
    public PlayerLayerFactoryS() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return DiPlayerLayer.createInstanceS(diConstructor);
    }
}
