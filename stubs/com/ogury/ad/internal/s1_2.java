// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.s1_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class s1_2 {
    public static void a(com.ogury.ad.internal.s1_2 p0) {
    }
    public static void a(com.ogury.ad.internal.s1_2 p0, android.view.View p1) {
    }
}
