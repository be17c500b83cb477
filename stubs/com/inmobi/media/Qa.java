// Stand-in for InMobi SDK's internal class com.inmobi.media.Qa (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Qa {
    public static void a(kotlin.jvm.internal.Ref.BooleanRef p0, com.inmobi.media.Qa p1, int p2) {
    }
}
