// Stand-in for Yandex DivKit's class com.yandex.div.core.view2.SightActionIsEnabledObserver (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core.view2;

public class SightActionIsEnabledObserver {
    public static void a(com.yandex.div.core.view2.SightActionIsEnabledObserver p0, android.view.View p1) {
    }
}
