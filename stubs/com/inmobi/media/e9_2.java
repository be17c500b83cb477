// Stand-in for InMobi SDK's internal class com.inmobi.media.e9_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class e9_2 {
    public static void a(com.inmobi.media.e9_2 p0, android.view.View p1) {
    }
}
