/*
 * Collector finisher that turns a jsoup StringUtil.StringJoiner into its result through
 * complete().
 */
package dorlaro;

import java.util.function.Function;

import org.jsoup.internal.StringUtil;

public final class StringJoinerFinisher implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((StringUtil.StringJoiner) obj).complete();
    }
}
