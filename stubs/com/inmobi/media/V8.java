// Stand-in for InMobi SDK's internal class com.inmobi.media.V8 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class V8 {
    public static void A(com.inmobi.media.V8 p0) {
    }
    public static void B(com.inmobi.media.V8 p0, boolean p1) {
    }
    public static void C(com.inmobi.media.V8 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void x(com.inmobi.media.V8 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void y(com.inmobi.media.V8 p0) {
    }
}
