// Stand-in for InMobi SDK's internal class com.inmobi.media.c3_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class c3_2 {
    public static Object a(network.AuthService p0, network.HttpRequest p1) {
        return null;
    }
}
