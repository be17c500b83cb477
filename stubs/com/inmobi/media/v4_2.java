// Stand-in for InMobi SDK's internal class com.inmobi.media.v4_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class v4_2 {
    public static void a(com.inmobi.media.N9 p0, com.inmobi.media.t4_2 p1, com.inmobi.media.s4_2 p2, int p3, java.lang.String p4, int p5, long p6, com.inmobi.media.ue_2 p7, boolean p8) {
    }
}
