// Stand-in for InMobi SDK's internal class com.inmobi.media.ob_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class ob_2 {
    public static void a(kotlin.jvm.functions.Function1 p0, com.inmobi.media.nb_2 p1) {
    }
    public static void a(kotlin.jvm.functions.Function1 p0, com.inmobi.media.ub_2 p1) {
    }
}
