// Stand-in for myTarget SDK's class com.my.target.q6_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class q6_2 {
    public static class d_2 {
        public void a(java.lang.String p0) {
        }
    }
    public static class e_2 {
        public void e() {
        }
    }
}
