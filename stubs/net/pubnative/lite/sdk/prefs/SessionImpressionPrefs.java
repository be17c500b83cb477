// Stand-in for Verve HyBid's session impression preferences (net.pubnative:hybid.sdk is not served): it
// keeps no impressions, so there is nothing to clear.
package net.pubnative.lite.sdk.prefs;

public class SessionImpressionPrefs {

    public void nukePrefs() {
    }
}
