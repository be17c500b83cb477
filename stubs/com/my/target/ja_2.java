// Stand-in for myTarget SDK's class com.my.target.ja_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class ja_2 {
    public boolean a(android.view.View p0, android.view.MotionEvent p1) {
        return false;
    }
}
