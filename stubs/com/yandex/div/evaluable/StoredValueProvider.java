// Stand-in for Yandex DivKit's class com.yandex.div.evaluable.StoredValueProvider (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.evaluable;

public interface StoredValueProvider {
    Object get(String p0);
}
