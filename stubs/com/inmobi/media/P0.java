// Stand-in for InMobi SDK's internal class com.inmobi.media.P0 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class P0 {
    public static void a(com.inmobi.media.S0 p0, java.lang.ref.WeakReference p1) {
    }
    public static void b(com.inmobi.media.S0 p0, java.lang.ref.WeakReference p1) {
    }
}
