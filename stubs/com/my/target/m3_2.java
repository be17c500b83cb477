// Stand-in for myTarget SDK's class com.my.target.m3_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class m3_2 {
    public static void c(com.my.target.m3_2 p0, com.my.target.h6_2 p1, android.content.Context p2) {
    }
}
