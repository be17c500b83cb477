// Stand-in for InMobi SDK's internal class com.inmobi.media.f0_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class f0_2 {
    public static void a(kotlin.jvm.functions.Function0 p0) {
    }
    public static void b(kotlin.jvm.functions.Function0 p0) {
    }
}
