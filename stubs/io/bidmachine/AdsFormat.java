// Stand-in for BidMachine's AdsFormat (its core isn't in the tree): only the formats the tree names.
package io.bidmachine;

public enum AdsFormat {
    Rewarded,
    RewardedStatic,
    RewardedVideo
}
