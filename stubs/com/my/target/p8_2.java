// Stand-in for myTarget SDK's class com.my.target.p8_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class p8_2 {
    public void a(com.my.target.m8_2 p0, android.view.View p1) {
    }
}
