/*
 * Holds a Kotlin Function0 so it can be passed anywhere a Runnable is expected; run() passes the
 * stored function to DefaultTaskExecutor.a.
 */
package histogram;

import com.yandex.div.histogram.DefaultTaskExecutor;

import kotlin.jvm.functions.Function0;

public final class HistogramTaskRunnable implements Runnable {
    public final Function0 action;

    public HistogramTaskRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        DefaultTaskExecutor.a(action);
    }
}
