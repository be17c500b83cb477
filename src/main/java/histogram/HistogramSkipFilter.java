/*
 * A HistogramFilter that returns whatever HistogramFilter.Companion.b answers for the message.
 */
package histogram;

import com.yandex.div.histogram.HistogramFilter;

public final class HistogramSkipFilter implements HistogramFilter {
    @Override
    public final boolean report(String message) {
        return HistogramFilter.Companion.b(message);
    }
}
