// Stand-in for InMobi SDK's internal class com.inmobi.media.D9 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class D9 {
    public static void a(com.inmobi.media.Q8 p0, com.inmobi.media.T8 p1) {
    }
}
