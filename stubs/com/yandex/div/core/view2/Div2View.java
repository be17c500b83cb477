// Stand-in for Yandex DivKit's class com.yandex.div.core.view2.Div2View (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core.view2;

public class Div2View {
    public static void a(com.yandex.div.core.view2.Div2View p0) {
    }
}
