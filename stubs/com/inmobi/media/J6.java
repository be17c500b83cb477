// Stand-in for InMobi SDK's internal class com.inmobi.media.J6 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class J6 {
    public static void a(java.util.Map p0, com.inmobi.media.F6 p1) {
    }
}
