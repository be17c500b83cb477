// Stand-in for the Smaato SDK's VAST model Extension (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class Extension {
    public static final class Builder {
        public Builder setType(String type) {
            return this;
        }
    }
}
