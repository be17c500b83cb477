/*
 * Forwards each view-tree scroll change to MraidAdRendererContainer.handleScrollChanged for the
 * stored container; ContainerScrollListenerP has the same shape but calls handleScrollUpdate
 * instead.
 */
package com.renlarix.sdk.mraid;

import android.view.ViewTreeObserver;

public final class ContainerScrollListenerN implements ViewTreeObserver.OnScrollChangedListener {
    public final MraidAdRendererContainer container;

    public ContainerScrollListenerN(MraidAdRendererContainer mraidAdRendererContainer) {
        this.container = mraidAdRendererContainer;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        MraidAdRendererContainer.handleScrollChanged(this.container);
    }
}
