/*
 * RxJava Action variant whose run method may throw any checked exception.
 */
package functions;

    public interface Action extends io.reactivex.functions.Action {
        void run() throws Exception;
    }
