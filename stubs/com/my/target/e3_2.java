// Stand-in for myTarget SDK's class com.my.target.e3_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class e3_2 {
    public void a(boolean p0) {
    }
    public void g() {
    }
    public static class b_2 {
        public void d() {
        }
    }
}
