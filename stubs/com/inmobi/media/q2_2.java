// Stand-in for InMobi SDK's internal class com.inmobi.media.q2_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class q2_2 {
    public static void a(android.webkit.WebView p0) {
    }
    public static void a(com.inmobi.media.q2_2 p0, com.inmobi.media.l2_2 p1, android.os.Handler p2, com.inmobi.media.r2_2 p3, android.webkit.WebView p4) {
    }
}
