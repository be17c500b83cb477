// Stand-in for Verve HyBid's database reset listener (net.pubnative:hybid.sdk is not served): told when the
// SDK's impression database is emptied.
package net.pubnative.lite.sdk.db;

public interface OnDatabaseResetListener {

    void onDatabaseReset();
}
