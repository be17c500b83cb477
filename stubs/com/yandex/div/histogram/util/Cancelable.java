// Stand-in for Yandex DivKit's class com.yandex.div.histogram.util.Cancelable (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.histogram.util;

public interface Cancelable {
    void cancel();
}
