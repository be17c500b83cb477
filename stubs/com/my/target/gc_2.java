// Stand-in for myTarget SDK's class com.my.target.gc_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class gc_2 {
    public static interface d_2 {
        void a();
    }
}
