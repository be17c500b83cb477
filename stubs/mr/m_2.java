// Stand-in for RxJava 2's io.reactivex.Observable under its renamed name: the called operators hand on
// to the real Observable.
package mr;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class m_2<T> implements p_2<T> {

    /** subscribeActual */
    public abstract void h0(r_2<? super T> observer);

    @Override
    public final void a(r_2<? super T> observer) {
        h0(observer);
    }

    Observable<T> real() {
        return Observable.wrap(this);
    }

    static <T> m_2<T> of(final Observable<T> observable) {
        return new m_2<T>() {
            @Override
            public void h0(r_2<? super T> observer) {
                observable.subscribe(observer);
            }

            @Override
            Observable<T> real() {
                return observable;
            }
        };
    }

    static <T> ObservableEmitter<T> emitter(final io.reactivex.ObservableEmitter<T> e) {
        return new ObservableEmitter<T>() {
            @Override public void onNext(T value) { e.onNext(value); }
            @Override public void onError(Throwable error) { e.onError(error); }
            @Override public void onComplete() { e.onComplete(); }
            @Override public boolean isDisposed() { return e.isDisposed(); }
        };
    }

    /** empty */
    public static <T> m_2<T> D() {
        return of(Observable.<T>empty());
    }

    /** fromIterable */
    public static <T> m_2<T> P(Iterable<? extends T> source) {
        return of(Observable.fromIterable(source));
    }

    /** just */
    public static <T> m_2<T> U(T item) {
        return of(Observable.just(item));
    }

    /** concatArray */
    @SafeVarargs
    public static <T> m_2<T> n(ObservableSource<? extends T>... sources) {
        return of(Observable.concatArray(sources));
    }

    /** create */
    public static <T> m_2<T> q(final o_2<T> source) {
        return of(Observable.<T>create(e -> source.a(emitter(e))));
    }

    /** doOnNext */
    public final m_2<T> B(Consumer<? super T> onNext) {
        return of(real().doOnNext(onNext));
    }

    /** flatMap */
    public final <R> m_2<R> G(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(real().flatMap(mapper));
    }

    /** flatMapMaybe */
    public final <R> m_2<R> M(Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        return of(real().flatMapMaybe(mapper));
    }

    /** distinctUntilChanged */
    public final m_2<T> Q() {
        return of(real().distinctUntilChanged());
    }

    /** isEmpty */
    public final t_2<Boolean> T() {
        return t_2.of(real().isEmpty());
    }

    /** map */
    public final <R> m_2<R> V(Function<? super T, ? extends R> mapper) {
        return of(real().map(mapper));
    }

    /** observeOn */
    public final m_2<T> X(s_2 scheduler) {
        return of(real().observeOn(scheduler.real));
    }

    /** share */
    public final m_2<T> c0() {
        return of(real().share());
    }

    /** singleOrError */
    public final t_2<T> d0() {
        return t_2.of(real().singleOrError());
    }

    /** subscribe(onNext) */
    public final qr.b_2 e0(Consumer<? super T> onNext) {
        return qr.b_2.of(real().subscribe(onNext));
    }

    /** collectInto */
    public final <U> t_2<U> h(U initialValue, BiConsumer<? super U, ? super T> collector) {
        return t_2.of(real().collectInto(initialValue, collector));
    }

    /** subscribeOn */
    public m_2<T> i0(s_2 scheduler) {
        return of(real().subscribeOn(scheduler.real));
    }

    /** switchIfEmpty */
    public final m_2<T> j0(ObservableSource<? extends T> other) {
        return of(real().switchIfEmpty(other));
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public final <R> m_2<R> l(q_2<? super T, ? extends R> composer) {
        return of(Observable.wrap(((q_2<T, R>) composer).a(this)));
    }

    /** throttleFirst */
    public final m_2<T> m0(long window, TimeUnit unit) {
        return of(real().throttleFirst(window, unit));
    }

    /** concatWith */
    public final m_2<T> p(ObservableSource<? extends T> other) {
        return of(real().concatWith(other));
    }

    /** toList */
    public final t_2<List<T>> q0() {
        return t_2.of(real().toList());
    }

    /** debounce */
    public final m_2<T> r(long timeout, TimeUnit unit) {
        return of(real().debounce(timeout, unit));
    }

    /** withLatestFrom */
    public final <U, R> m_2<R> s0(ObservableSource<? extends U> other,
            BiFunction<? super T, ? super U, ? extends R> combiner) {
        return of(real().withLatestFrom(other, combiner));
    }

    /** doOnTerminate */
    public final m_2<T> x(Action onTerminate) {
        return of(real().doOnTerminate(onTerminate));
    }

    /** doFinally */
    public final m_2<T> y(Action onFinally) {
        return of(real().doFinally(onFinally));
    }

    /** doOnComplete */
    public final m_2<T> z(Action onComplete) {
        return of(real().doOnComplete(onComplete));
    }
}
