// Stand-in for InMobi SDK's internal class com.inmobi.media.L3 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class L3 {
    public static void L() {
    }
    public static void N() {
    }
    public static void P() {
    }
    public static void R() {
    }
}
