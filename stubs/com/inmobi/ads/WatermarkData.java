// Stand-in for InMobi SDK's internal class com.inmobi.ads.WatermarkData (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.ads;

public class WatermarkData {
}
