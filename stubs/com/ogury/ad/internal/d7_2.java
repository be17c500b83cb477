// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.d7_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class d7_2 {
    public static void a(com.ogury.ad.internal.d7_2 p0) {
    }
    public static void a(java.lang.String p0, com.ogury.ad.internal.d7_2 p1) {
    }
}
