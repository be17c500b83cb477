// Stand-in for the Smaato SDK's VAST model JavaScriptResource (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class JavaScriptResource {
    public static final class Builder {
        public Builder setApiFramework(String apiFramework) {
            return this;
        }

        public Builder setBrowserOptional(String browserOptional) {
            return this;
        }

        public Builder setUri(String uri) {
            return this;
        }
    }
}
