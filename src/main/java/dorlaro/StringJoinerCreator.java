package dorlaro;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

/**
 * Supplies a result from StringUtil.c on each call, taking no delimiter.
 */
public final class StringJoinerCreator implements Supplier {
    @Override
    public final Object get() {
        return StringUtil.c();
    }
}
