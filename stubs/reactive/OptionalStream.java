// Stands in for RxJava 2's Maybe under the renamed name reactive.OptionalStream (only the called members;
// lyrics.LyricsRepository's reactive.ResultSource is the same Maybe and points here):
// it hands on to the served io.reactivex.Maybe.
package reactive;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class OptionalStream<T> implements MaybeSource<T> {

    private final Maybe<T> real;

    private OptionalStream(Maybe<T> real) {
        this.real = real;
    }

    @Override
    public void subscribe(MaybeObserver<? super T> observer) {
        real.subscribe(observer);
    }

    /** Maybe.create: each subscribe runs the source with an emitter over the real one. */
    public static <T> OptionalStream<T> create(final PhoneSendListener<T> source) {
        return new OptionalStream<>(Maybe.<T>create(e -> source.subscribe(new PhoneVerifyListener<T>() {
            @Override public void onSuccess(T value) { e.onSuccess(value); }
            @Override public void onError(Throwable error) { e.onError(error); }
            @Override public void onComplete() { e.onComplete(); }
            @Override public boolean isDisposed() { return e.isDisposed(); }
            @Override public boolean signalError(Throwable error) { return e.tryOnError(error); }
        })));
    }

    /** doOnSuccess: the consumer sees the value before the subscriber does. */
    public OptionalStream<T> doOnResult(final functions.ActionConsumer<? super T> consumer) {
        return new OptionalStream<>(real.doOnSuccess(consumer::accept));
    }

    /** switchIfEmpty: when this completes empty, the other source is subscribed instead. */
    public OptionalStream<T> orElse(MaybeSource<? extends T> other) {
        return new OptionalStream<>(real.switchIfEmpty(other));
    }
}
