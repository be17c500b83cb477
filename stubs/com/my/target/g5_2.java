// Stand-in for myTarget SDK's class com.my.target.g5_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class g5_2 {
    public void a(android.content.Context p0) {
    }
    public void q() {
    }
}
