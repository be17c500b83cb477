// Stand-in for myTarget SDK's class com.my.target.v_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class v_2 {
    public static class a_2 {
        public void a(java.lang.String p0, com.my.target.j_2 p1, com.my.target.h6_2 p2, android.content.Context p3, com.my.target.v_2.b_2 p4, java.util.Map p5) {
        }
        public void b(java.lang.String p0, com.my.target.j_2 p1, java.util.Map p2, com.my.target.h6_2 p3, android.content.Context p4, com.my.target.v_2.b_2 p5) {
        }
    }
    public static interface b_2 {
        void a(com.my.target.u_2 p0, String p1);
    }
}
