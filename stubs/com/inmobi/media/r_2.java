// Stand-in for InMobi SDK's internal class com.inmobi.media.r_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class r_2 {
    public static void a(com.inmobi.media.z5_2 p0, android.content.Context p1, long p2) {
    }
}
