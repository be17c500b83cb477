package dorlaro;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

/**
 * Supplies a joiner from StringUtil.b with the captured delimiter; each get calls it again.
 */
public final class StringJoinerFactory implements Supplier {
    public final String delimiter;

    public StringJoinerFactory(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public final Object get() {
        return StringUtil.b(this.delimiter);
    }
}
