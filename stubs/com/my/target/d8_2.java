// Stand-in for myTarget SDK's class com.my.target.d8_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class d8_2 {
    public static void a(boolean p0) {
    }
    public static void a(com.my.target.d8_2 p0, android.view.View p1) {
    }
    public static void b(com.my.target.d8_2 p0, android.view.View p1) {
    }
}
