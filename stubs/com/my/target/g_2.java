// Stand-in for myTarget SDK's class com.my.target.g_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class g_2 {
    public void a(com.my.target.common.menu.MenuAction p0, android.view.View p1) {
    }
    public static class a_2 {
        public void a(int p0, android.view.View p1) {
        }
    }
}
