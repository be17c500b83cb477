/*
 * A HistogramFilter that takes its report decision for each message from
 * HistogramFilter.Companion.a.
 */
package histogram;

import com.yandex.div.histogram.HistogramFilter;

public final class HistogramReportFilter implements HistogramFilter {
    @Override
    public final boolean report(String message) {
        return HistogramFilter.Companion.a(message);
    }
}
