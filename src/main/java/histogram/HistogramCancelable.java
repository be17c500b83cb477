/*
 * Exposes the static call CpuUsageHistogramReporter.NoOp.a as a Cancelable; cancel() only forwards
 * to it.
 */
package histogram;

import com.yandex.div.histogram.CpuUsageHistogramReporter;
import com.yandex.div.histogram.util.Cancelable;

public final class HistogramCancelable implements Cancelable {
    @Override
    public final void cancel() {
        CpuUsageHistogramReporter.NoOp.a();
    }
}
