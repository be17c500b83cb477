package countrycode;

import kotlin.jvm.functions.Function1;

/**
 * Stateless mapping of a CharSequence to its String, as the fragment maps its input text changes.
 */
public final class CharSequenceFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // Non-CharSequence input throws ClassCastException at the cast.
        return ((CharSequence) value).toString();
    }
}
