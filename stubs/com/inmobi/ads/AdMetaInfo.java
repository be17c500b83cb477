// Stand-in for InMobi SDK's internal class com.inmobi.ads.AdMetaInfo (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.ads;

public class AdMetaInfo {
}
