// Stand-in for InMobi SDK's internal class com.inmobi.media.s_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class s_2 {
    public static void b(com.inmobi.media.z5_2 p0, com.inmobi.media.Ib p1) {
    }
    public static void d() {
    }
    public static void d(com.inmobi.media.z5_2 p0, com.inmobi.media.Ib p1) {
    }
    public static void e() {
    }
}
