// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.qd_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class qd_2 {
    public static void a(com.ogury.ad.internal.qd_2 p0, kotlin.jvm.functions.Function1 p1) {
    }
    public static void a(com.ogury.ad.internal.qd_2 p0, kotlin.jvm.functions.Function1 p1, java.lang.Object p2) {
    }
}
