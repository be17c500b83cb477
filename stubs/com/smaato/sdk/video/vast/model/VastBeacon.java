// Stand-in for the Smaato SDK's VAST model VastBeacon (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class VastBeacon {
    public static final class Builder {
        public Builder setId(String id) {
            return this;
        }

        public Builder setUri(String uri) {
            return this;
        }
    }
}
