// Stand-in for myTarget SDK's class com.my.target.y4_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class y4_2 {
    public static class a_2 {
        public static void a(com.my.target.y4_2.a_2 p0, int p1) {
        }
    }
}
