// Stand-in for myTarget SDK's class com.my.target.h6_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class h6_2 {
    public void a(android.content.Context p0) {
    }
}
