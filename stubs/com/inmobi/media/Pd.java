// Stand-in for InMobi SDK's internal class com.inmobi.media.Pd (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Pd {
    public static void c(java.lang.String p0, java.util.Map p1, com.inmobi.media.Td p2) {
    }
}
