// Stand-in for the Smaato SDK's VAST model Advertiser (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class Advertiser {
    public static final class Builder {
        public Builder setId(String id) {
            return this;
        }

        public Builder setName(String name) {
            return this;
        }

        public Advertiser build() {
            return new Advertiser();
        }
    }
}
