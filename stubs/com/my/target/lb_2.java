// Stand-in for myTarget SDK's class com.my.target.lb_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class lb_2 {
    public void a(android.content.Context p0, com.my.target.h0_2 p1) {
    }
    public void f(java.lang.String p0) {
    }
    public static interface a_2 {
        void a(String p0);
    }
}
