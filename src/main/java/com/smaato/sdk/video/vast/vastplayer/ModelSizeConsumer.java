/*
 * Consumer holding a fixed width and height; each accept casts the object to
 * VastVideoPlayer.EventListener and passes it, with both sizes, to
 * VastVideoPlayerModel.notifyEventListener.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ModelSizeConsumer implements Consumer {
    public final float width;
    public final float height;

    public ModelSizeConsumer(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        VastVideoPlayerModel.notifyEventListener(this.width, this.height, (VastVideoPlayer.EventListener) obj);
    }
}
