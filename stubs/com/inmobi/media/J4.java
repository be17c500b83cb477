// Stand-in for InMobi SDK's internal class com.inmobi.media.J4 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class J4 {
    public static void a(com.inmobi.media.J4 p0) {
    }
}
