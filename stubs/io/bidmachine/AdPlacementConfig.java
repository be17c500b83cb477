// Stand-in for BidMachine's AdPlacementConfig (its core isn't in the tree): only the builder the tree calls.
package io.bidmachine;

public final class AdPlacementConfig {
    private final AdsFormat adsFormat;

    private AdPlacementConfig(AdsFormat adsFormat) {
        this.adsFormat = adsFormat;
    }

    public static final class Builder {
        private final AdsFormat adsFormat;

        public Builder(AdsFormat adsFormat) {
            this.adsFormat = adsFormat;
        }

        public AdPlacementConfig build() {
            return new AdPlacementConfig(adsFormat);
        }
    }
}
