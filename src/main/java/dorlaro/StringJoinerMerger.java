package dorlaro;

import java.util.function.BinaryOperator;

import org.jsoup.internal.StringUtil;

/**
 * Combines two joiners through StringUtil.a; both arguments must be StringUtil.StringJoiner.
 */
public final class StringJoinerMerger implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return StringUtil.a((StringUtil.StringJoiner) obj, (StringUtil.StringJoiner) obj2);
    }
}
