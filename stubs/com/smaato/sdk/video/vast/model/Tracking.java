// Stand-in for the Smaato SDK's VAST model Tracking (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public static final class Builder {
        public Builder setOffset(String offset) {
            return this;
        }

        public Builder setUrl(String url) {
            return this;
        }

        public Builder setVastEvent(VastEvent vastEvent) {
            return this;
        }
    }
}
