package dorlaro;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

/**
 * Supplies a new joiner with the captured delimiter on each get.
 */
public final class StringJoinerFactory implements Supplier {
    public final String delimiter;

    public StringJoinerFactory(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public final Object get() {
        return new StringUtil.StringJoiner(this.delimiter);
    }
}
