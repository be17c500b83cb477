// Stands in for RxJava 2's MaybeEmitter under the renamed name reactive.PhoneVerifyListener (only the
// called members); OptionalStream.create backs it with the real emitter.
package reactive;

public interface PhoneVerifyListener<T> {
    void onSuccess(T value);

    void onError(Throwable error);

    void onComplete();

    boolean isDisposed();

    /** tryOnError: signals the error unless the downstream is gone; false when it was not delivered. */
    boolean signalError(Throwable error);
}
