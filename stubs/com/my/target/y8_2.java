// Stand-in for myTarget SDK's class com.my.target.y8_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class y8_2 {
    public static void a(com.my.target.y8_2 p0) {
    }
}
