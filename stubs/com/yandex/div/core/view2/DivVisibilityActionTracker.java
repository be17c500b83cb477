// Stand-in for Yandex DivKit's class com.yandex.div.core.view2.DivVisibilityActionTracker (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core.view2;

public class DivVisibilityActionTracker {
    public static void a(com.yandex.div.core.view2.DivVisibilityActionTracker p0) {
    }
}
