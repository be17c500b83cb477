// Stands in for dagger.internal.DoubleCheck under the renamed name ok.d_2, with its renamed members.
package ok;

public final class d_2 {

    private d_2() {
    }

    /** lazy: the value is built on the first get() and kept. */
    public static <T> dagger.Lazy<T> b(dagger.internal.Provider<T> delegate) {
        dagger.Lazy<T> lazy = dagger.internal.DoubleCheck.lazy(delegate);
        return lazy::get;
    }

    /** provider: a provider that builds its value once. */
    public static <T> dagger.internal.Provider<T> c(dagger.internal.Provider<T> delegate) {
        dagger.internal.Provider<T> once = dagger.internal.DoubleCheck.provider(delegate);
        return once::get;
    }
}
