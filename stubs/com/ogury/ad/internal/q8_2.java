// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.q8_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class q8_2 {
    public static void a(com.ogury.ad.internal.q8_2 p0, com.ogury.ad.internal.ab_2 p1) {
    }
    public static void a(com.ogury.ad.internal.q8_2 p0, com.ogury.ad.internal.ab_2 p1, android.content.SharedPreferences p2, java.lang.String p3) {
    }
    public static void b(com.ogury.ad.internal.q8_2 p0, com.ogury.ad.internal.ab_2 p1) {
    }
    public static void b(com.ogury.ad.internal.q8_2 p0, com.ogury.ad.internal.ab_2 p1, android.content.SharedPreferences p2, java.lang.String p3) {
    }
}
