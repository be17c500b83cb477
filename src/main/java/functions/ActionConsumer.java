/*
 * RxJava Consumer variant whose accept method may throw any checked exception.
 */
package functions;

    public interface ActionConsumer<T> extends io.reactivex.functions.Consumer<T> {
        void accept(T t) throws Exception;
    }
