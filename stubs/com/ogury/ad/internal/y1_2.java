// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.y1_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class y1_2 {
    public static void a(com.ogury.ad.internal.y1_2 p0, kotlin.jvm.functions.Function0 p1) {
    }
    public static void a(com.ogury.ad.internal.y1_2 p0, kotlin.jvm.functions.Function1 p1, java.lang.Object p2) {
    }
    public static void b(com.ogury.ad.internal.y1_2 p0, kotlin.jvm.functions.Function0 p1) {
    }
}
