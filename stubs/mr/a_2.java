// Stand-in for RxJava 2's io.reactivex.Completable under its renamed name: the called operators hand on
// to the real Completable.
package mr;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class a_2 implements e_2 {

    private final Completable real;

    private a_2(Completable real) {
        this.real = real;
    }

    static a_2 of(Completable completable) {
        return new a_2(completable);
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        real.subscribe(observer);
    }

    /** complete */
    public static a_2 g() {
        return of(Completable.complete());
    }

    /** concatArray */
    public static a_2 h(CompletableSource... sources) {
        return of(Completable.concatArray(sources));
    }

    /** create */
    public static a_2 j(final d_2 source) {
        return of(Completable.create(e -> source.a(new b_2() {
            @Override public void onComplete() { e.onComplete(); }
            @Override public void onError(Throwable error) { e.onError(error); }
            @Override public boolean isDisposed() { return e.isDisposed(); }
        })));
    }

    public static a_2 create(d_2 source) {
        return j(source);
    }

    /** defer */
    public static a_2 k(Callable<? extends CompletableSource> supplier) {
        return of(Completable.defer(supplier));
    }

    /** error */
    public static a_2 q(Throwable error) {
        return of(Completable.error(error));
    }

    /** subscribe(onComplete, onError) */
    public qr.b_2 A(Action onComplete, Consumer<? super Throwable> onError) {
        return qr.b_2.of(real.subscribe(onComplete, onError));
    }

    /** subscribeOn */
    public a_2 C(s_2 scheduler) {
        return of(real.subscribeOn(scheduler.real));
    }

    /** toSingleDefault */
    public <T> t_2<T> E(T value) {
        return t_2.of(real.toSingleDefault(value));
    }

    /** andThen(Maybe) */
    public <T> h_2<T> d(MaybeSource<T> next) {
        return h_2.of(real.andThen(next));
    }

    /** andThen(Observable) */
    public <T> m_2<T> e(ObservableSource<T> next) {
        return m_2.of(real.andThen(next));
    }

    /** andThen(Single) */
    public <T> t_2<T> f(SingleSource<T> next) {
        return t_2.of(real.andThen(next));
    }

    /** andThen(Completable) */
    public a_2 i(CompletableSource next) {
        return of(real.andThen(next));
    }

    /** doFinally */
    public a_2 n(Action onFinally) {
        return of(real.doFinally(onFinally));
    }

    public a_2 observeOn(s_2 scheduler) {
        return u(scheduler);
    }

    /** doOnComplete */
    public a_2 p(Action onComplete) {
        return of(real.doOnComplete(onComplete));
    }

    /** observeOn */
    public a_2 u(s_2 scheduler) {
        return of(real.observeOn(scheduler.real));
    }

    /** onErrorResumeNext */
    public a_2 x(Function<? super Throwable, ? extends CompletableSource> errorMapper) {
        return of(real.onErrorResumeNext(errorMapper));
    }

    /** subscribe(onComplete) */
    public qr.b_2 z(Action onComplete) {
        return qr.b_2.of(real.subscribe(onComplete));
    }
}
