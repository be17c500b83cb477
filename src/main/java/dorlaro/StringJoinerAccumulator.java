/*
 * Collector accumulator that adds each CharSequence element to a jsoup StringUtil.StringJoiner;
 * other types fail the casts.
 */
package dorlaro;

import java.util.function.BiConsumer;

import org.jsoup.internal.StringUtil;

public final class StringJoinerAccumulator implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        ((StringUtil.StringJoiner) obj).add((CharSequence) obj2);
    }
}
