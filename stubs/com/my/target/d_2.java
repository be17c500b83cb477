// Stand-in for myTarget SDK's class com.my.target.d_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class d_2 {
    public void a(android.view.View p0) {
    }
    public static interface a_2 {
        void a(android.content.Context p0);
    }
}
