// Stand-in for BidMachine's AdsType (its core isn't in the tree): only the type the tree names.
package io.bidmachine;

public enum AdsType {
    Rewarded
}
