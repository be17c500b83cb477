// Stand-in for myTarget SDK's class com.my.target.w1_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class w1_2 {
    public static int a(java.io.File p0, java.io.File p1) {
        return 0;
    }
    public static boolean a(java.io.File p0, java.lang.String p1) {
        return false;
    }
    public static boolean b(java.io.File p0, java.lang.String p1) {
        return false;
    }
}
