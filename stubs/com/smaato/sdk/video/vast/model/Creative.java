// Stand-in for the Smaato SDK's VAST model Creative (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class Creative {
    public static final class Builder {
        public Builder setAdId(String adId) {
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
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
