// Stand-in for myTarget SDK's class com.my.target.bb_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class bb_2 {
    public void a(java.lang.String p0, android.content.Context p1) {
    }
}
