// Stand-in for myTarget SDK's class com.my.target.e1_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class e1_2 {
    public void a(com.my.target.b_2 p0, android.content.Context p1, java.lang.String p2, java.lang.String p3) {
    }
}
