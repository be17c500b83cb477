// Stand-in for InMobi SDK's internal class com.inmobi.media.Ab (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Ab {
    public static void a(com.inmobi.media.Ab p0, com.inmobi.media.a7_2 p1, org.json.JSONObject p2) {
    }
    public static void b(com.inmobi.media.Ab p0) {
    }
}
