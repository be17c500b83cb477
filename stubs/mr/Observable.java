// Stand-in for RxJava 2's io.reactivex.Observable under the name its Java users give it; the same
// Observable as m_2, whose operators it keeps.
package mr;

public final class Observable<T> extends m_2<T> {

    private final io.reactivex.Observable<T> source;

    private Observable(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    @Override
    public void h0(r_2<? super T> observer) {
        source.subscribe(observer);
    }

    @Override
    io.reactivex.Observable<T> real() {
        return source;
    }

    public static <T> Observable<T> create(final ObservableOnSubscribe<T> source) {
        return new Observable<>(io.reactivex.Observable.<T>create(e -> source.subscribe(emitter(e))));
    }

    /** subscribeOn */
    @Override
    public Observable<T> i0(s_2 scheduler) {
        return new Observable<>(source.subscribeOn(scheduler.real));
    }
}
