// Stand-in for InMobi SDK's internal class com.inmobi.media.Y3 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Y3 {
    public static boolean a(com.inmobi.media.Y3 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean b(com.inmobi.media.Y3 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean d(com.inmobi.media.Y3 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
}
