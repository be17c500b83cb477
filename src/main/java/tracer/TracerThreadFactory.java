/*
 * Passes each thread request, with the shared counter and the name prefix, to
 * TracerExecutorsHolder.Companion.a and returns the Thread it gives back. The counter is held by
 * reference, so factories built with the same AtomicInteger share it.
 */
package tracer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import ru.ok.tracer.lite.utils.TracerExecutorsHolder;

public final class TracerThreadFactory implements ThreadFactory {

    public final AtomicInteger counter;
    public final String prefix;

    public TracerThreadFactory(AtomicInteger counter, String prefix) {
        this.counter = counter;
        this.prefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return TracerExecutorsHolder.Companion.a(this.counter, this.prefix, runnable);
    }
}
