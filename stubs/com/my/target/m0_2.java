// Stand-in for myTarget SDK's class com.my.target.m0_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class m0_2 {
    public void c() {
    }
}
