// Stand-in for InMobi SDK's internal class com.inmobi.media.c1_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class c1_2 {
    public static void a(com.inmobi.media.c1_2 p0) {
    }
    public static void a(com.inmobi.media.c1_2 p0, android.app.ApplicationExitInfo p1) {
    }
}
