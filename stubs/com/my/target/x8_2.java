// Stand-in for myTarget SDK's class com.my.target.x8_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class x8_2 {
    public void a(android.view.View p0) {
    }
}
