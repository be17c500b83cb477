// Stand-in for InMobi SDK's internal class com.inmobi.media.S0 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class S0 {
    public static void a(android.content.Context p0, com.inmobi.media.S0 p1) {
    }
    public static void a(com.inmobi.media.S0 p0, com.inmobi.media.Yd p1) {
    }
    public static void a(com.inmobi.media.S0 p0, com.inmobi.media.ec_2 p1, short p2) {
    }
    public static void a(com.inmobi.media.S0 p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function1 p2) {
    }
    public static void a(com.inmobi.media.S0 p0, org.json.JSONObject p1) {
    }
    public static void b(com.inmobi.media.S0 p0, com.inmobi.media.ec_2 p1) {
    }
    public static void c(com.inmobi.media.S0 p0, com.inmobi.media.ec_2 p1) {
    }
    public static void e(com.inmobi.media.S0 p0) {
    }
}
