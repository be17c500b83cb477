// Stand-in for InMobi SDK's internal class com.inmobi.media.D5 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class D5 {
    public static void c() {
    }
}
