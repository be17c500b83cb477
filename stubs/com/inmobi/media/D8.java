// Stand-in for InMobi SDK's internal class com.inmobi.media.D8 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class D8 {
    public static void a(com.inmobi.media.D8 p0, com.inmobi.media.J8 p1, android.view.ViewGroup p2) {
    }
    public static void a(com.inmobi.media.D8 p0, com.inmobi.media.d8_2 p1, android.view.View p2) {
    }
    public static void a(java.lang.ref.WeakReference p0) {
    }
    public static void b(java.lang.ref.WeakReference p0) {
    }
}
