// Stand-in for RxJava 2's io.reactivex.Single under its renamed name: the called operators hand on to
// the real Single.
package mr;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class t_2<T> implements x_2<T> {

    /** subscribeActual */
    protected abstract void v(v_2<? super T> observer);

    @Override
    public final void a(v_2<? super T> observer) {
        v(observer);
    }

    Single<T> real() {
        return Single.wrap(this);
    }

    static <T> t_2<T> of(final Single<T> single) {
        return new t_2<T>() {
            @Override
            protected void v(v_2<? super T> observer) {
                single.subscribe(observer);
            }

            @Override
            Single<T> real() {
                return single;
            }
        };
    }

    static <T> u_2<T> emitter(final io.reactivex.SingleEmitter<T> e) {
        return new u_2<T>() {
            @Override public void onSuccess(T value) { e.onSuccess(value); }
            @Override public void onError(Throwable error) { e.onError(error); }
            @Override public boolean isDisposed() { return e.isDisposed(); }
        };
    }

    /** create */
    public static <T> t_2<T> c(final w_2<T> source) {
        return of(Single.<T>create(e -> source.a(emitter(e))));
    }

    public static <T> t_2<T> create(w_2<T> source) {
        return c(source);
    }

    /** defer */
    public static <T> t_2<T> d(Callable<? extends SingleSource<? extends T>> supplier) {
        return of(Single.defer(supplier));
    }

    /** error */
    public static <T> t_2<T> j(Throwable error) {
        return of(Single.<T>error(error));
    }

    /** just */
    public static <T> t_2<T> p(T value) {
        return of(Single.just(value));
    }

    public static <T> t_2<T> just(T value) {
        return p(value);
    }

    /** timer */
    public static t_2<Long> x(long delay, TimeUnit unit) {
        return of(Single.timer(delay, unit));
    }

    /** toMaybe */
    public final h_2<T> A() {
        return h_2.of(real().toMaybe());
    }

    /** toObservable */
    public final m_2<T> B() {
        return m_2.of(real().toObservable());
    }

    /** doAfterTerminate */
    public final t_2<T> e(Action action) {
        return of(real().doAfterTerminate(action));
    }

    /** doFinally */
    public final t_2<T> f(Action action) {
        return of(real().doFinally(action));
    }

    /** doOnSubscribe */
    public final t_2<T> h(final Consumer<? super qr.b_2> onSubscribe) {
        return of(real().doOnSubscribe(d -> onSubscribe.accept(qr.b_2.of(d))));
    }

    /** doOnSuccess */
    public final t_2<T> i(Consumer<? super T> onSuccess) {
        return of(real().doOnSuccess(onSuccess));
    }

    /** flatMap */
    public final <R> t_2<R> l(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(real().flatMap(mapper));
    }

    public final <R> t_2<R> flatMap(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return l(mapper);
    }

    /** flatMapCompletable */
    public final a_2 m(Function<? super T, ? extends CompletableSource> mapper) {
        return a_2.of(real().flatMapCompletable(mapper));
    }

    /** flatMapMaybe */
    public final <R> h_2<R> n(Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        return h_2.of(real().flatMapMaybe(mapper));
    }

    public final <R> h_2<R> flatMapMaybe(Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        return n(mapper);
    }

    /** toCompletable */
    public final a_2 o() {
        return a_2.of(real().ignoreElement());
    }

    /** map */
    public final <R> t_2<R> q(Function<? super T, ? extends R> mapper) {
        return of(real().map(mapper));
    }

    /** observeOn */
    public final t_2<T> r(s_2 scheduler) {
        return of(real().observeOn(scheduler.real));
    }

    /** onErrorReturnItem */
    public final t_2<T> s(T value) {
        return of(real().onErrorReturnItem(value));
    }

    /** subscribe(onSuccess) */
    public final qr.b_2 t(Consumer<? super T> onSuccess) {
        return qr.b_2.of(real().subscribe(onSuccess));
    }

    /** subscribe(onSuccess, onError) */
    public final qr.b_2 u(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return qr.b_2.of(real().subscribe(onSuccess, onError));
    }

    /** subscribeOn */
    public final t_2<T> w(s_2 scheduler) {
        return of(real().subscribeOn(scheduler.real));
    }

    public final t_2<T> subscribeOn(s_2 scheduler) {
        return w(scheduler);
    }

    /** subscribeOn a real Scheduler, going on as the real Single. */
    public final Single<T> subscribeOn(Scheduler scheduler) {
        return real().subscribeOn(scheduler);
    }

    /** observeOn a real Scheduler, going on as the real Single. */
    public final Single<T> observeOn(Scheduler scheduler) {
        return real().observeOn(scheduler);
    }

    /** ignoreElement */
    public final a_2 z() {
        return a_2.of(real().ignoreElement());
    }
}
