// Stand-in for the Smaato SDK's VAST model Companion (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public final class Companion {
    public static final class Builder {
        public Builder setAdSlotID(String adSlotID) {
            return this;
        }

        public Builder setAltText(String altText) {
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            return this;
        }

        public Builder setAssetHeight(Float assetHeight) {
            return this;
        }

        public Builder setAssetWidth(Float assetWidth) {
            return this;
        }

        public Builder setCompanionClickThrough(String companionClickThrough) {
            return this;
        }

        public Builder setExpandedHeight(Float expandedHeight) {
            return this;
        }

        public Builder setExpandedWidth(Float expandedWidth) {
            return this;
        }

        public Builder setId(String id) {
            return this;
        }

        public Builder setPxRatio(Float pxRatio) {
            return this;
        }

        public Builder setRenderingMode(String renderingMode) {
            return this;
        }

        public Builder setTrackingEvents(List trackingEvents) {
            return this;
        }
    }
}
