// Stand-in for InMobi SDK's internal class com.inmobi.media.c8_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class c8_2 {
    public static void a(com.inmobi.media.c8_2 p0, com.inmobi.media.Xe p1) {
    }
}
