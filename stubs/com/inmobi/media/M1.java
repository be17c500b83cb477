// Stand-in for InMobi SDK's internal class com.inmobi.media.M1 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class M1 {
    public static void a(com.inmobi.media.M1 p0, com.inmobi.media.ec_2 p1, int p2) {
    }
    public static void c(com.inmobi.media.M1 p0) {
    }
    public static void d(com.inmobi.media.M1 p0) {
    }
    public static void g(com.inmobi.media.M1 p0) {
    }
}
