// Stand-in for InMobi SDK's internal class com.inmobi.media.b1_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class b1_2 {
    public static void b(com.inmobi.media.i8_2 p0, android.view.View p1, android.animation.ValueAnimator p2) {
    }
}
