// Stand-in for Yandex DivKit's class com.yandex.div.core.view2.ReleaseManager (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core.view2;

public class ReleaseManager {
    public static void a(com.yandex.div.core.view2.ReleaseManager p0, androidx.lifecycle.LifecycleOwner p1, androidx.lifecycle.Lifecycle.Event p2) {
    }
}
