// Stand-in for InMobi SDK's internal class com.inmobi.media.X6 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class X6 {
    public static void a(com.google.android.gms.common.ConnectionResult p0) {
    }
}
