// Stand-in for InMobi SDK's internal class com.inmobi.media.e3_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class e3_2 {
    public static void a(com.inmobi.media.e3_2 p0) {
    }
}
