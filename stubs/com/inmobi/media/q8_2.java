// Stand-in for InMobi SDK's internal class com.inmobi.media.q8_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class q8_2 {
    public static void a(java.lang.Object p0, com.inmobi.media.q8_2 p1) {
    }
}
