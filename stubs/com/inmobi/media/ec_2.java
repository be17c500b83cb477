// Stand-in for InMobi SDK's internal class com.inmobi.media.ec_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class ec_2 {
    public static void a(com.inmobi.media.ec_2 p0) {
    }
    public static void a(com.inmobi.media.ec_2 p0, byte[] p1, com.inmobi.ads.WatermarkData p2) {
    }
    public static void b(com.inmobi.media.ec_2 p0) {
    }
    public static void b(com.inmobi.media.ec_2 p0, java.lang.String p1) {
    }
    public static void c(com.inmobi.media.ec_2 p0) {
    }
}
