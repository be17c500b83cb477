/*
 * Two-argument consumer that returns nothing; accept may throw any checked exception.
 */
package functions;

    public interface BiConsumer2<T1, T2> {
        void accept(T1 t1, T2 t2) throws Exception;

    }
