// Stand-in for InMobi SDK's internal class com.inmobi.media.Ce (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Ce {
    public static void b(boolean p0) {
    }
}
