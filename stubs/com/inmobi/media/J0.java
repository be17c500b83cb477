// Stand-in for InMobi SDK's internal class com.inmobi.media.J0 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class J0 {
    public static void a(com.inmobi.media.p8_2 p0, com.inmobi.media.S0 p1) {
    }
}
