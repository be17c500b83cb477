// Stand-in for myTarget SDK's class com.my.target.ra_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class ra_2 {
    public void a(com.my.target.ua_2 p0, com.my.target.m_2 p1) {
    }
}
