// Stand-in for InMobi SDK's internal class com.inmobi.media.m6_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class m6_2 {
    public static void a(com.inmobi.media.m6_2 p0, com.inmobi.media.F0 p1) {
    }
    public static void a(com.inmobi.media.m6_2 p0, com.inmobi.media.ec_2 p1, android.content.Context p2) {
    }
    public static void a(com.inmobi.media.m6_2 p0, int p1) {
    }
    public static void b(com.inmobi.media.m6_2 p0) {
    }
    public static void e(com.inmobi.media.m6_2 p0) {
    }
}
