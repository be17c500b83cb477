// Stand-in for myTarget SDK's class com.my.target.l1_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public interface l1_2 {
    void a(Object p0);
}
