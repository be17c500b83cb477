// Stand-in for BidMachine's protobuf message adcom Placement (its protobuf classes aren't served): only the builder
// member the tree calls.
package com.explorestack.protobuf.adcom;

public final class Placement {
    public static final class Builder {
        private boolean reward;

        public Builder setReward(boolean reward) {
            this.reward = reward;
            return this;
        }
    }
}
