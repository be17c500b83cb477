// Stand-in for myTarget SDK's class com.my.target.j0_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class j0_2 {
    public static boolean a(com.my.target.j0_2.e_2 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public void g() {
    }
    public static interface d_2 {
        void a();
    }
    public static class e_2 {
        public static interface a_2 {
            void a();
        }
    }
}
