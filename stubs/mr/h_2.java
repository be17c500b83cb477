// Stand-in for RxJava 2's io.reactivex.Maybe under its renamed name: the called operators hand on to the
// real Maybe.
package mr;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class h_2<T> implements l_2<T> {

    private final Maybe<T> real;

    private h_2(Maybe<T> real) {
        this.real = real;
    }

    static <T> h_2<T> of(Maybe<T> maybe) {
        return new h_2<>(maybe);
    }

    @Override
    public void subscribe(MaybeObserver<? super T> observer) {
        real.subscribe(observer);
    }

    /** create */
    public static <T> h_2<T> c(final k_2<T> source) {
        return of(Maybe.<T>create(e -> source.a(new i_2<T>() {
            @Override public void onSuccess(T value) { e.onSuccess(value); }
            @Override public void onError(Throwable error) { e.onError(error); }
            @Override public void onComplete() { e.onComplete(); }
            @Override public boolean isDisposed() { return e.isDisposed(); }
        })));
    }

    public static <T> h_2<T> create(k_2<T> source) {
        return c(source);
    }

    /** empty */
    public static <T> h_2<T> h() {
        return of(Maybe.<T>empty());
    }

    public static <T> h_2<T> error(Throwable error) {
        return of(Maybe.<T>error(error));
    }

    /** fromCallable */
    public static <T> h_2<T> j(Callable<? extends T> callable) {
        return of(Maybe.fromCallable(callable));
    }

    /** doOnComplete */
    public h_2<T> e(Action onComplete) {
        return of(real.doOnComplete(onComplete));
    }

    /** doOnSuccess */
    public h_2<T> g(Consumer<? super T> onSuccess) {
        return of(real.doOnSuccess(onSuccess));
    }

    /** ignoreElement */
    public a_2 k() {
        return a_2.of(real.ignoreElement());
    }

    /** observeOn */
    public h_2<T> n(s_2 scheduler) {
        return of(real.observeOn(scheduler.real));
    }

    /** observeOn an RxJava 3 Scheduler (RxAndroid 3's main thread), going on as an RxJava 3 Maybe. */
    public io.reactivex.rxjava3.core.Maybe<T> observeOn(io.reactivex.rxjava3.core.Scheduler scheduler) {
        return io.reactivex.rxjava3.core.Maybe.<T>create(e -> {
            io.reactivex.disposables.Disposable d = real.subscribe(e::onSuccess, e::onError, e::onComplete);
            e.setCancellable(d::dispose);
        }).observeOn(scheduler);
    }

    /** subscribe(onSuccess, onError, onComplete) */
    public qr.b_2 r(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete) {
        return qr.b_2.of(real.subscribe(onSuccess, onError, onComplete));
    }

    public qr.b_2 subscribe(Consumer<? super T> onSuccess) {
        return qr.b_2.of(real.subscribe(onSuccess));
    }

    public h_2<T> switchIfEmpty(MaybeSource<? extends T> other) {
        return of(real.switchIfEmpty(other));
    }

    /** subscribeOn */
    public h_2<T> t(s_2 scheduler) {
        return of(real.subscribeOn(scheduler.real));
    }

    public h_2<T> subscribeOn(s_2 scheduler) {
        return t(scheduler);
    }

    /** switchIfEmpty(Single) */
    public t_2<T> w(SingleSource<? extends T> other) {
        return t_2.of(real.switchIfEmpty(other));
    }
}
