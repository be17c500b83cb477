// Stand-in for HyBid's (Verve's Pubnative SDK) InvalidCTAUrlListener (not served, its core isn't in the tree): only the members
// the decompiled lambda classes of net.pubnative.lite.sdk.vpaid call; it does nothing and fills no ad.
package net.pubnative.lite.sdk.vpaid;

public interface InvalidCTAUrlListener {
    void invalidCTAUrl();
}
