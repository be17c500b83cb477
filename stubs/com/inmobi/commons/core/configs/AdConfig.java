// Stand-in for InMobi SDK's internal class com.inmobi.commons.core.configs.AdConfig (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
