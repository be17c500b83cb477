// Stand-in for myTarget SDK's class com.my.target.l3_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class l3_2 {
    public void a(com.my.target.v5_2 p0, float p1, com.my.target.p3_2 p2, com.my.target.m_2 p3) {
    }
    public void b(com.my.target.v5_2 p0, com.my.target.p3_2 p1, com.my.target.m_2 p2) {
    }
}
