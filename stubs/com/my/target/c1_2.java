// Stand-in for myTarget SDK's class com.my.target.c1_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class c1_2 {
    public void a(android.view.View p0) {
    }
    public void b(android.view.View p0) {
    }
}
