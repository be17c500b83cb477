// Stand-in for HyBid's (Verve's Pubnative SDK) InterstitialActionBehaviour (not served, its core isn't in the tree): only the members
// the decompiled lambda classes of net.pubnative.lite.sdk.vpaid call; what a click on an interstitial does.
package net.pubnative.lite.sdk;

public enum InterstitialActionBehaviour {
}
