/*
 * ClassFactory for the DI container: each get call delegates to DiPlayerLayer.createInstanceX with
 * the supplied DiConstructor and returns its result.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class PlayerLayerFactoryX implements ClassFactory {
    public PlayerLayerFactoryX() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return DiPlayerLayer.createInstanceX(diConstructor);
    }
}
