// Stands in for dagger.internal.DoubleCheck under ok.DoubleCheck (the second name of ok.d_2): providers
// that build their value once, and Lazy handles.
package ok;

import dagger.Lazy;

public final class DoubleCheck {

    private DoubleCheck() {
    }

    public static <T> dagger.internal.Provider<T> provider(dagger.internal.Provider<T> delegate) {
        dagger.internal.Provider<T> once = dagger.internal.DoubleCheck.provider(delegate);
        return once::get;
    }

    /** lazy. */
    public static <T> Lazy<T> b(dagger.internal.Provider<T> delegate) {
        return dagger.internal.DoubleCheck.lazy(delegate);
    }

    /** provider. */
    public static <T> dagger.internal.Provider<T> c(dagger.internal.Provider<T> delegate) {
        return provider(delegate);
    }
}
