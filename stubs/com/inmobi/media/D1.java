// Stand-in for InMobi SDK's internal class com.inmobi.media.D1 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class D1 {
}
