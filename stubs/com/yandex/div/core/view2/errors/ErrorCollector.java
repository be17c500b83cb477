// Stand-in for Yandex DivKit's class com.yandex.div.core.view2.errors.ErrorCollector (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core.view2.errors;

public class ErrorCollector {
}
