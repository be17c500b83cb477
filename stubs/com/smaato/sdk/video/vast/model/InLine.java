// Stand-in for the Smaato SDK's VAST model InLine (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class InLine {
    public static final class Builder {
        public Builder setAdServingId(String adServingId) {
            return this;
        }

        public Builder setAdTitle(String adTitle) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }
    }
}
