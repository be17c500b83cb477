// Stands in for dagger.internal.Factory under di.Factory. The generated factories that use it keep only their
// static provide(): get() fails as it did in the shrunk original, where the method was missing.
package di;

public interface Factory<T> extends dagger.internal.Factory<T> {

    @Override
    default T get() {
        throw new AbstractMethodError(getClass().getName() + ".get()");
    }
}
