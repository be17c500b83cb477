// Stand-in for myTarget SDK's class com.my.target.pb_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class pb_2 {
    public boolean a(com.my.target.d1_2 p0, android.view.View.OnClickListener p1, android.view.View p2, android.view.MotionEvent p3) {
        return false;
    }
    public void a(com.my.target.m8_2 p0, android.view.View p1) {
    }
}
