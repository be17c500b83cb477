// Stand-in for InMobi SDK's internal class com.inmobi.media.ub_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class ub_2 {
    public static void a(com.android.billingclient.api.BillingResult p0, java.util.List p1) {
    }
    public static void a(com.inmobi.media.ub_2 p0, kotlin.jvm.functions.Function1 p1, com.android.billingclient.api.BillingResult p2, java.util.List p3) {
    }
    public static void a(kotlin.jvm.functions.Function1 p0, com.inmobi.media.ub_2 p1) {
    }
    public static void b(com.android.billingclient.api.BillingResult p0, java.util.List p1) {
    }
    public static void b(com.inmobi.media.ub_2 p0, kotlin.jvm.functions.Function1 p1, com.android.billingclient.api.BillingResult p2, java.util.List p3) {
    }
    public static void b(kotlin.jvm.functions.Function1 p0, com.inmobi.media.ub_2 p1) {
    }
}
