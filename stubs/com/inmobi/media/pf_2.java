// Stand-in for InMobi SDK's internal class com.inmobi.media.pf_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class pf_2 {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig p0, com.inmobi.media.pf_2 p1, android.content.Context p2) {
    }
}
