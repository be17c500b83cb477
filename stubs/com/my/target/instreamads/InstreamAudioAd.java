// Stand-in for myTarget SDK's class com.my.target.instreamads.InstreamAudioAd (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target.instreamads;

public class InstreamAudioAd {
    public void a(com.my.target.p3_2 p0, com.my.target.m_2 p1) {
    }
}
