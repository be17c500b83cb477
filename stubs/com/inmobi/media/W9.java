// Stand-in for InMobi SDK's internal class com.inmobi.media.W9 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class W9 {
    public static void a(com.inmobi.media.W9 p0) {
    }
}
