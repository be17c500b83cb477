// Stand-in for myTarget SDK's class com.my.target.s3_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class s3_2 {
    public static interface b_2 {
        void a(com.my.target.t_2 p0, com.my.target.m_2 p1);
    }
}
