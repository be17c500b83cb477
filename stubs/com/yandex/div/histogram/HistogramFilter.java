// Stand-in for Yandex DivKit's class com.yandex.div.histogram.HistogramFilter (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.histogram;

public interface HistogramFilter {
    boolean report(String p0);
    public static class Companion {
        public static boolean a(java.lang.String p0) {
            return false;
        }
        public static boolean b(java.lang.String p0) {
            return false;
        }
    }
}
