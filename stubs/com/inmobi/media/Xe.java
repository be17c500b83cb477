// Stand-in for InMobi SDK's internal class com.inmobi.media.Xe (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Xe {
}
