// Stand-in for myTarget SDK's class com.my.target.b0_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class b0_2 {
    public void a(int p0, com.my.target.v8_2 p1, java.lang.String p2, com.google.android.gms.appset.AppSetIdInfo p3) {
    }
}
