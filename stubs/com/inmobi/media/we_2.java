// Stand-in for InMobi SDK's internal class com.inmobi.media.we_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class we_2 {
    public static void a(com.inmobi.media.S0 p0, com.inmobi.media.we_2 p1, com.inmobi.ads.InMobiAdRequestStatus p2) {
    }
    public static void a(com.inmobi.media.we_2 p0) {
    }
    public static void a(com.inmobi.media.we_2 p0, byte[] p1) {
    }
    public static void a(com.inmobi.media.we_2 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void a(com.inmobi.media.we_2 p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }
    public static void a(com.inmobi.media.we_2 p0, com.inmobi.media.D1 p1) {
    }
    public static void a(com.inmobi.media.we_2 p0, com.inmobi.media.Yd p1) {
    }
    public static void a(com.inmobi.media.we_2 p0, java.lang.String p1) {
    }
    public static void a(com.inmobi.media.we_2 p0, java.util.Map p1) {
    }
    public static void b(com.inmobi.media.we_2 p0) {
    }
    public static void b(com.inmobi.media.we_2 p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }
    public static void b(com.inmobi.media.we_2 p0, java.util.Map p1) {
    }
    public static void c(com.inmobi.media.we_2 p0) {
    }
}
