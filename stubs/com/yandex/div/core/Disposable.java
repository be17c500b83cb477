// Stand-in for Yandex DivKit's class com.yandex.div.core.Disposable (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core;

public interface Disposable {
    void close();
}
