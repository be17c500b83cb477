// Stand-in for InMobi SDK's internal class com.inmobi.media.D7 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class D7 {
    public static void a(com.inmobi.media.D7 p0, com.inmobi.media.F7 p1, boolean p2) {
    }
}
