// Stand-in for BidMachine's FullScreenAdRequestParameters (its core isn't in the tree): only the members the tree
// calls and overrides.
package io.bidmachine;

import com.explorestack.protobuf.adcom.Placement;

public abstract class FullScreenAdRequestParameters {
    private final AdPlacementConfig placementConfig;
    private final AdContentType adContentType;

    public FullScreenAdRequestParameters(AdPlacementConfig placementConfig, AdContentType adContentType) {
        this.placementConfig = placementConfig;
        this.adContentType = adContentType;
    }

    public abstract boolean isPlacementObjectValid(Placement placement) throws Throwable;
}
