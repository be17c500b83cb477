// Stand-in for myTarget SDK's class com.my.target.i8_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class i8_2 {
    public void a(com.my.target.s7_2 p0, android.content.Context p1) {
    }
}
