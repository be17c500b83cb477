// Stand-in for InMobi SDK's internal class com.inmobi.media.Oe (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Oe {
    public static void a(com.inmobi.media.Oe p0) {
    }
}
