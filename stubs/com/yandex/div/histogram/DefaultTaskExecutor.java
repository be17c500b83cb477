// Stand-in for Yandex DivKit's class com.yandex.div.histogram.DefaultTaskExecutor (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.histogram;

public class DefaultTaskExecutor {
    public static void a(kotlin.jvm.functions.Function0 p0) {
    }
}
