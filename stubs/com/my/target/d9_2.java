// Stand-in for myTarget SDK's class com.my.target.d9_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class d9_2 {
    public void a(android.view.View p0) {
    }
    public void a(android.view.View p0, int p1) {
    }
    public void b(android.view.View p0) {
    }
    public void c(android.view.View p0) {
    }
    public void e() {
    }
}
