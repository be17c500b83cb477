// Stand-in for BidMachine's FullScreenAdRequest (its core isn't in the tree): only the members the tree calls and
// overrides; it sends no request.
package io.bidmachine;

import com.explorestack.protobuf.adcom.Placement;

public abstract class FullScreenAdRequest<SelfType extends FullScreenAdRequest<SelfType>> {
    private final FullScreenAdRequestParameters adParams;

    protected FullScreenAdRequest(FullScreenAdRequestParameters adParams) {
        this.adParams = adParams;
    }

    protected void onBuildPlacement(Placement.Builder placementBuilder) {
    }

    public abstract static class FullScreenRequestBuilder<SelfType extends FullScreenRequestBuilder<SelfType, ReturnType>,
            ReturnType extends FullScreenAdRequest<ReturnType>> {
        protected AdContentType adContentType;

        protected abstract ReturnType build(FullScreenAdRequestParameters adRequestParams);

        protected abstract FullScreenAdRequestParameters createAdRequestParameters();
    }
}
