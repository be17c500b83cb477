/*
 * ClassFactory for the DI container: each get call delegates to DiPlayerLayer.createInstanceW with
 * the supplied DiConstructor and returns its result.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class PlayerLayerFactoryW implements ClassFactory {
    public PlayerLayerFactoryW() {
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        return DiPlayerLayer.createInstanceW(diConstructor);
    }
}
