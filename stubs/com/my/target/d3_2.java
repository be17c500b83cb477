// Stand-in for myTarget SDK's class com.my.target.d3_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class d3_2 {
    public void c(com.my.target.h6_2 p0, android.content.Context p1) {
    }
}
