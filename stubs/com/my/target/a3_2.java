// Stand-in for myTarget SDK's class com.my.target.a3_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class a3_2 {
    public static void a(boolean p0) {
    }
    public static void a(java.lang.ref.WeakReference p0, com.my.target.common.models.ImageData p1, com.my.target.a3_2.b_2 p2, boolean p3) {
    }
    public static void a(java.util.concurrent.CountDownLatch p0, boolean p1) {
    }
    public void b() {
    }
    public static interface b_2 {
        void a(boolean p0);
    }
}
