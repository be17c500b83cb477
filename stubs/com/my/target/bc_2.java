// Stand-in for myTarget SDK's class com.my.target.bc_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class bc_2 {
    public void a(boolean p0) {
    }
    public void b() {
    }
}
