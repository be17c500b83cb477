// Stand-in for the Smaato SDK's VAST model AdParameters (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class AdParameters {
    public static final class Builder {
        public Builder setParameters(String parameters) {
            return this;
        }

        public Builder setXmlEncoded(Boolean xmlEncoded) {
            return this;
        }
    }
}
