/*
 * Turns the extended controller's close notification into a call to MraidAdRenderer.handleAdClosed
 * on the renderer captured at construction.
 */
package com.renlarix.sdk.mraid;

import com.renlarix.sdk.ad.rendering.ExtendedController;

public final class AdCloseCallback implements ExtendedController.AdCloseListener {
    public final MraidAdRenderer renderer;

    public AdCloseCallback(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // com.renlarix.sdk.ad.rendering.ExtendedController.AdCloseListener
    public final void onAdClosed() {
        MraidAdRenderer.handleAdClosed(this.renderer);
    }
}
