// Stand-in for InMobi SDK's internal class com.inmobi.media.t4_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class t4_2 {
}
