// Stand-in for InMobi SDK's internal class com.inmobi.media.Y6 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Y6 {
}
