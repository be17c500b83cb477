// Stand-in for the Smaato SDK's VAST model Ad (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class Ad {
    public static final class Builder {
        public Builder setAdType(String adType) {
            return this;
        }

        public Builder setConditionalAd(Boolean conditionalAd) {
            return this;
        }

        public Builder setId(String id) {
            return this;
        }

        public Builder setSequence(Integer sequence) {
            return this;
        }
    }
}
