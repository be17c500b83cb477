// Stand-in for myTarget SDK's class com.my.target.ba_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class ba_2 {
    public static void a(android.content.Context p0) {
    }
}
