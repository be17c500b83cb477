// Stand-in for InMobi SDK's internal class com.inmobi.media.kc_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class kc_2 {
    public static void a(com.inmobi.media.lc_2 p0, com.inmobi.media.Cc p1, boolean p2) {
    }
}
