// Stand-in for myTarget SDK's class com.my.target.a1_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class a1_2 {
    public static interface a_2 {
        void a();
    }
}
