// Stands in for dagger.internal.InstanceFactory under the renamed name ok.f_2: a provider of one instance.
package ok;

public final class f_2 {

    private f_2() {
    }

    /** create. */
    public static <T> dagger.internal.Provider<T> a(T instance) {
        dagger.internal.Factory<T> factory = dagger.internal.InstanceFactory.create(instance);
        return factory::get;
    }
}
