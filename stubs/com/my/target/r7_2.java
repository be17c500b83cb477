// Stand-in for myTarget SDK's class com.my.target.r7_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class r7_2 {
    public void a(android.view.View p0) {
    }
    public void b(android.view.View p0) {
    }
    public void b(boolean p0) {
    }
    public void c(android.view.View p0) {
    }
    public void c(boolean p0) {
    }
    public void d(android.view.View p0) {
    }
    public void e(android.view.View p0) {
    }
}
