// Stand-in for the Smaato SDK's VAST model CompanionAds (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class CompanionAds {
    public enum Required {
    }

    public static final class Builder {
        public Builder setRequired(CompanionAds.Required required) {
            return this;
        }
    }
}
