// Stand-in for InMobi SDK's internal class com.inmobi.media.De (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class De {
    public static void b(android.content.Context p0) {
    }
    public static void d(android.content.Context p0) {
    }
}
