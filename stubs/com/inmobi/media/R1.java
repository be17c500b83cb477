// Stand-in for InMobi SDK's internal class com.inmobi.media.R1 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class R1 {
    public static void x(com.inmobi.media.R1 p0, int p1) {
    }
    public static void y(com.inmobi.media.R1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void z(com.inmobi.media.R1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
