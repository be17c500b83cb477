// Stand-in for InMobi SDK's internal class com.inmobi.media.Hd (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Hd {
    public static void a(android.content.Intent p0, android.content.Context p1) {
    }
}
