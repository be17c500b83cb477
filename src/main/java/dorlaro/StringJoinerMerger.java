package dorlaro;

import java.util.function.BinaryOperator;

import org.jsoup.internal.StringUtil;

/**
 * Combines two joiners: the second one's text is appended to the first, which is returned; both arguments must be
 * StringUtil.StringJoiner.
 */
public final class StringJoinerMerger implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((StringUtil.StringJoiner) obj).append(((StringUtil.StringJoiner) obj2).complete());
    }
}
