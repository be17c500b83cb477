// Stand-in for myTarget SDK's class com.my.target.m8_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public interface m8_2 {
    void a(android.view.View p0, int p1);
}
