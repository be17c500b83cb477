// Stand-in for InMobi SDK's internal class com.inmobi.media.Y1 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Y1 {
    public static void a(com.inmobi.media.Y1 p0) {
    }
}
