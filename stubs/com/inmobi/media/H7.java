// Stand-in for InMobi SDK's internal class com.inmobi.media.H7 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class H7 {
    public static void a(com.inmobi.media.d2_2 p0, com.inmobi.media.H7 p1) {
    }
}
