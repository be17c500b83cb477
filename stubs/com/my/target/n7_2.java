// Stand-in for myTarget SDK's class com.my.target.n7_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class n7_2 {
    public void a(long p0, com.my.target.y5_2 p1) {
    }
}
