// Stand-in for the Smaato SDK's VAST model UniversalAdId (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class UniversalAdId {
    public static final class Builder {
        public Builder setIdRegistry(String idRegistry) {
            return this;
        }

        public Builder setIdValue(String idValue) {
            return this;
        }

        public Builder setValue(String value) {
            return this;
        }
    }
}
