// Stand-in for InMobi SDK's internal class com.inmobi.media.o6_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class o6_2 {
    public static void A(com.inmobi.media.o6_2 p0) {
    }
    public static void z(com.inmobi.media.o6_2 p0) {
    }
}
