// Stands in for dagger.internal.Factory under the renamed name ok.e_2; a factory is a provider
// (dagger.internal.Provider).
// Many of the app's generated factories were shrunk to their static provide() and have no get(): for them
// get() fails as it did in the shrunk original, where the method was missing.
package ok;

public interface e_2<T> extends dagger.internal.Factory<T>, dagger.internal.Provider<T> {

    @Override
    default T get() {
        throw new AbstractMethodError(getClass().getName() + ".get()");
    }
}
