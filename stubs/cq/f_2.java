// Stand-in for BidMachine's placement check under the renamed name the tree uses (its core isn't in the tree):
// no placement is valid, so no ad is filled.
package cq;

import com.explorestack.protobuf.adcom.Placement;

public final class f_2 {
    public static boolean m(Placement placement) {
        return false;
    }
}
