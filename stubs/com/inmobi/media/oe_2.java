// Stand-in for InMobi SDK's internal class com.inmobi.media.oe_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class oe_2 {
    public static void a(long p0) {
    }
    public static void a(long p0, int p1) {
    }
    public static void b() {
    }
}
