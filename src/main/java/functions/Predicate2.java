/*
 * Boolean test over a single input; test may throw checked exceptions.
 */
package functions;

    public interface Predicate2<T> {
        boolean test(T t) throws Exception;
    }
