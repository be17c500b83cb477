// Stand-in for InMobi SDK's internal class com.inmobi.media.E1 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class E1 {
    public static void a(com.inmobi.media.E1 p0) {
    }
    public static void a(com.inmobi.media.E1 p0, android.widget.RelativeLayout p1) {
    }
    public static void a(com.inmobi.media.E1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void b(com.inmobi.media.E1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
