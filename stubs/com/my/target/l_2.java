// Stand-in for myTarget SDK's class com.my.target.l_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class l_2 {
    public void a(com.my.target.h6_2 p0, android.content.Context p1, com.my.target.t_2 p2, com.my.target.m_2 p3) {
    }
    public void a(com.my.target.h6_2 p0, java.util.List p1, com.my.target.v_2 p2, com.my.target.v8_2 p3, android.content.Context p4, com.my.target.l_2.b_2 p5, com.my.target.u_2 p6, java.lang.String p7) {
    }
    public void a(com.my.target.t_2 p0, com.my.target.m_2 p1) {
    }
    public void b(com.my.target.h6_2 p0, android.content.Context p1) {
    }
    public static interface b_2 {
        void a(com.my.target.t_2 p0, com.my.target.m_2 p1);
    }
}
