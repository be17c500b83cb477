// Stand-in for myTarget SDK's class com.my.target.nb_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class nb_2 {
    public void a(com.my.target.nb_2.a_2 p0, com.my.target.b_2 p1) {
    }
    public static class a_2 {
    }
}
