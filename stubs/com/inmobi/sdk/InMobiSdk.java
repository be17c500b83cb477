// Stand-in for InMobi SDK's internal class com.inmobi.sdk.InMobiSdk (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b() {
    }
    public static void c(com.inmobi.sdk.SdkInitializationListener p0, java.lang.String p1) {
    }
}
