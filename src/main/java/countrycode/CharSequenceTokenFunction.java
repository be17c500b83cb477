package countrycode;

import kotlin.jvm.functions.Function1;

/**
 * Stateless mapping of a CharSequence to its String, as the fragment maps its password text
 * changes.
 */
public final class CharSequenceTokenFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // Non-CharSequence input throws ClassCastException.
        return ((CharSequence) value).toString();
    }
}
