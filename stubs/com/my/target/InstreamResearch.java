// Stand-in for myTarget SDK's class com.my.target.InstreamResearch (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class InstreamResearch {
    public void a(com.my.target.u3_2 p0, com.my.target.m_2 p1) {
    }
}
