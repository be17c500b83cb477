// Stands in for dagger.internal.DoubleCheck under inject.ProviderWrapper: wrap is DoubleCheck.provider, a
// provider that builds its value once.
package inject;

public final class ProviderWrapper {

    private ProviderWrapper() {
    }

    public static <T> dagger.internal.Provider<T> wrap(dagger.internal.Provider<T> delegate) {
        dagger.internal.Provider<T> once = dagger.internal.DoubleCheck.provider(delegate);
        return once::get;
    }
}
