// Stand-in for Yandex DivKit's class com.yandex.div.histogram.CpuUsageHistogramReporter (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.histogram;

public class CpuUsageHistogramReporter {
    public static class NoOp {
        public static void a() {
        }
    }
}
