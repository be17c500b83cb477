// Stand-in for Yandex DivKit's class com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
// (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core.expression.local;

public class ExpressionsRuntimeProvider {
    public static Object a(com.yandex.div.core.expression.local.ExpressionsRuntimeProvider p0, com.yandex.div.core.view2.errors.ErrorCollector p1, java.lang.String p2) {
        return null;
    }
}
