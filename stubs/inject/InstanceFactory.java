// Stands in for dagger.internal.InstanceFactory under inject.InstanceFactory: a provider of one instance.
package inject;

public final class InstanceFactory {

    private InstanceFactory() {
    }

    public static <T> dagger.internal.Provider<T> create(T instance) {
        dagger.internal.Factory<T> factory = dagger.internal.InstanceFactory.create(instance);
        return factory::get;
    }
}
