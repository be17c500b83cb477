/*
 * Hands out reusable objects: acquire polls the backing ObjectPool2 and only calls the factory
 * when poll returns null, while release pushes an object back.
 */
package vigo.sdk;

public class ObjectPool<T> {
    private final Factory<T> factory;
    private final ObjectPool2<T> pool;

    public interface Factory<T2> {
        T2 newInstance();
    }

    public ObjectPool(Factory<T> factory_) {
        factory = factory_;
        pool = new ObjectPool2<>();
    }

    public T acquire() {
        T t = pool.poll();
        if(t == null)
            t = factory.newInstance();
        return t;
    }

    public void release(T t) {
        pool.push(t);
    }
}
