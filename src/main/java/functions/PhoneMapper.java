/*
 * RxJava Function variant mapping T to R; apply may throw checked exceptions.
 */
package functions;

    public interface PhoneMapper<T, R> extends io.reactivex.functions.Function<T, R> {
        R apply(T a) throws Exception;
    }
