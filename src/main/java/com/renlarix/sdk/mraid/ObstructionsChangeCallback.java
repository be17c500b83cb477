/*
 * Relays each obstruction list reported by ViewTreeInspector to
 * MraidAdRenderer.handleObstructionsChanged together with the stored renderer.
 */
package com.renlarix.sdk.mraid;

import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;

import java.util.List;

public final class ObstructionsChangeCallback implements ViewTreeInspector.ObstructionsChangeListener {
    public final MraidAdRenderer renderer;

    public ObstructionsChangeCallback(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // com.renlarix.sdk.omid.viewtree.ViewTreeInspector.ObstructionsChangeListener
    public final void onChanged(List obstructions) {
        MraidAdRenderer.handleObstructionsChanged(this.renderer, obstructions);
    }
}
