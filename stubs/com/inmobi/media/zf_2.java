// Stand-in for InMobi SDK's internal class com.inmobi.media.zf_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class zf_2 {
    public static android.view.WindowInsets a(com.inmobi.media.zf_2 p0, android.view.View p1, android.view.WindowInsets p2) {
        return null;
    }
}
