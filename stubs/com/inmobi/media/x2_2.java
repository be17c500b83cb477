// Stand-in for InMobi SDK's internal class com.inmobi.media.x2_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class x2_2 {
    public static void a() {
    }
    public static void a(java.lang.String p0, boolean p1, com.inmobi.media.z5_2 p2, com.inmobi.media.Z1 p3) {
    }
    public static void a(java.lang.String p0, java.util.Map p1, boolean p2, com.inmobi.media.z5_2 p3, com.inmobi.media.Z1 p4) {
    }
    public static void b(java.lang.String p0, boolean p1, com.inmobi.media.z5_2 p2, com.inmobi.media.Z1 p3) {
    }
    public static void c(java.lang.String p0, boolean p1, com.inmobi.media.z5_2 p2) {
    }
}
