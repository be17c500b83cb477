// Stand-in for InMobi SDK's internal class com.inmobi.media.K0 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class K0 {
    public static void a(com.inmobi.media.S0 p0) {
    }
    public static void b(com.inmobi.media.S0 p0) {
    }
}
