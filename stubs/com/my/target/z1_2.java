// Stand-in for myTarget SDK's class com.my.target.z1_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class z1_2 {
    public void c(com.my.target.common.MyTargetConfig p0, android.content.Context p1) {
    }
    public static class f_2 {
        public static int a(android.net.wifi.ScanResult p0, android.net.wifi.ScanResult p1) {
            return 0;
        }
    }
}
