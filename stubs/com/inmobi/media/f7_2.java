// Stand-in for InMobi SDK's internal class com.inmobi.media.f7_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class f7_2 {
    public static void a(com.inmobi.media.f7_2 p0, android.content.Context p1) {
    }
    public static void a(com.inmobi.media.f7_2 p0, android.content.Context p1, java.lang.String p2, com.inmobi.media.Y6 p3) {
    }
}
