// Stand-in for myTarget SDK's class com.my.target.w4_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class w4_2 {
    public void a(com.my.target.l4_2 p0, android.view.View p1) {
    }
    public void b(com.my.target.l4_2 p0, android.view.View p1) {
    }
}
