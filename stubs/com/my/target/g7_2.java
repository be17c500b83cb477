// Stand-in for myTarget SDK's class com.my.target.g7_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class g7_2 {
    public void a(android.widget.ProgressBar p0) {
    }
    public void b(com.my.target.k_2 p0) {
    }
}
