// Stand-in for HyBid's (Verve's Pubnative SDK) IntegrationType (not served, its core isn't in the tree): only the members
// the decompiled lambda classes of net.pubnative.lite.sdk.vpaid call; how the ad was integrated.
package net.pubnative.lite.sdk.models;

public enum IntegrationType {
}
