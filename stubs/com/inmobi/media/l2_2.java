// Stand-in for InMobi SDK's internal class com.inmobi.media.l2_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class l2_2 {
}
