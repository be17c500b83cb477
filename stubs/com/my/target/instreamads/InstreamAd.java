// Stand-in for myTarget SDK's class com.my.target.instreamads.InstreamAd (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target.instreamads;

public class InstreamAd {
    public void a(com.my.target.h3_2 p0, com.my.target.m_2 p1) {
    }
}
