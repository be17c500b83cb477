// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.xe_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class xe_2 {
    public static void a(com.ogury.ad.internal.xe_2 p0, long p1) {
    }
}
