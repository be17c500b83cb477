// Stand-in for BidMachine's BidMachineAd (its core isn't in the tree): only the members its lambda shells call;
// it resolves no value.
package io.bidmachine;

public final class BidMachineAd {
    public static Object resolveValue(BidMachineAd ad, String key) {
        return null;
    }
}
