// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.k6_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class k6_2 {
    public static void a(com.ogury.ad.internal.k6_2 p0, android.view.View p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {
    }
}
