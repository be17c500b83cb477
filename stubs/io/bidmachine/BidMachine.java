// Stand-in for BidMachine's BidMachine entry class (its core isn't in the tree): only the members its lambda shells call;
// it knows no SDK key.
package io.bidmachine;

public final class BidMachine {
    public static String resolveSdkKey(String key) {
        return null;
    }
}
