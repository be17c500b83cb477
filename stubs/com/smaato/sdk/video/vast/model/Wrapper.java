// Stand-in for the Smaato SDK's VAST model Wrapper (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public final class Wrapper {
    public static final class Builder {
        public Builder setAdVerifications(List adVerifications) {
            return this;
        }

        public Builder setAllowMultipleAds(Boolean allowMultipleAds) {
            return this;
        }

        public Builder setCreatives(List creatives) {
            return this;
        }

        public Builder setFallbackOnNoAd(Boolean fallbackOnNoAd) {
            return this;
        }

        public Builder setFollowAdditionalWrappers(Boolean followAdditionalWrappers) {
            return this;
        }

        public Builder setVastAdTagUri(String vastAdTagUri) {
            return this;
        }
    }
}
