// Stand-in for InMobi SDK's internal class com.inmobi.media.B3 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class B3 {
    public static boolean a(com.inmobi.media.B3 p0) {
        return false;
    }
}
