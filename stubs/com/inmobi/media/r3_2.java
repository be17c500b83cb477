// Stand-in for InMobi SDK's internal class com.inmobi.media.r3_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class r3_2 {
    public static void b(android.net.Network p0) {
    }
}
