// Stand-in for OK Tracer's class ru.ok.tracer.lite.utils.TracerExecutorsHolder (OK Tracer isn't served):
// only the members the tree calls; it does nothing.
package ru.ok.tracer.lite.utils;

public class TracerExecutorsHolder {
    public static class Companion {
        public static Thread a(java.util.concurrent.atomic.AtomicInteger p0, java.lang.String p1, java.lang.Runnable p2) {
            return null;
        }
    }
}
