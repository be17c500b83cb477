// Stand-in for BidMachine's NetworkAdapter (its core isn't in the tree): it has no network, so it makes no
// rewarded unit.
package io.bidmachine;

import up.h_2;

public class NetworkAdapter {
    public h_2 createRewarded() {
        return null;
    }
}
