// Stand-in for InMobi SDK's internal class com.inmobi.media.Ia (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Ia {
    public static void a(com.inmobi.media.Ia p0, java.lang.String p1) {
    }
}
