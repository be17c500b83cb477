// Stand-in for myTarget SDK's class com.my.target.f5_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class f5_2 {
    public void a() {
    }
    public static interface b_2 {
        void a();
    }
}
