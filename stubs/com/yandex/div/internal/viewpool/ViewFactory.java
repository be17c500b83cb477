// Stand-in for Yandex DivKit's class com.yandex.div.internal.viewpool.ViewFactory (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.internal.viewpool;

public interface ViewFactory {
    android.view.View createView();
}
