// Stand-in for the Smaato SDK's VAST model Verification (not served; its model isn't in the tree): only what the
// parser's shells call; the builder keeps nothing, as nothing reads the model.
package com.smaato.sdk.video.vast.model;

public final class Verification {
    public static final class Builder {
        public Builder setVendor(String vendor) {
            return this;
        }

        public Builder setVerificationParameters(String verificationParameters) {
            return this;
        }
    }
}
