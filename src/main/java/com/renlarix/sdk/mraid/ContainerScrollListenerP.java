/*
 * Forwards each view-tree scroll change to MraidAdRendererContainer.handleScrollUpdate for the
 * stored container; ContainerScrollListenerN has the same shape but calls handleScrollChanged.
 */
package com.renlarix.sdk.mraid;

import android.view.ViewTreeObserver;

public final class ContainerScrollListenerP implements ViewTreeObserver.OnScrollChangedListener {
    public final MraidAdRendererContainer container;

    public ContainerScrollListenerP(MraidAdRendererContainer mraidAdRendererContainer) {
        this.container = mraidAdRendererContainer;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        MraidAdRendererContainer.handleScrollUpdate(this.container);
    }
}
