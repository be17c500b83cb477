// Stand-in for myTarget SDK's class com.my.target.s6_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class s6_2 {
    public static boolean a(com.my.target.s6_2.b_2 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static void g(com.my.target.s6_2 p0) {
    }
    public static class b_2 {
        public static interface a_2 {
            void a();
        }
    }
}
