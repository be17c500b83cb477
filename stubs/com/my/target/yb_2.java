// Stand-in for myTarget SDK's class com.my.target.yb_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class yb_2 {
    public void a() {
    }
}
