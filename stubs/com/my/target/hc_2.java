// Stand-in for myTarget SDK's class com.my.target.hc_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class hc_2 {
    public void d(java.lang.String p0) {
    }
}
